package com.evnoto.billing.staff

import androidx.compose.runtime.Composable
import app.billing.compat.ConnectionScreen

@Composable
private fun StaffScreenContent2(
    vm: StaffViewModel,
    id: String,
    onBack: () -> Unit,
    onCall: (number: String, connectionId: Int?, name: String) -> Unit,
    onCash: (String) -> Unit,
    onOpen: (String) -> Unit,
) {
    // All callbacks are forwarded unchanged; onCash and onOpen each receive a String from
    // ConnectionScreen.
    ConnectionScreen(vm, id, onBack, onCall, onCash, onOpen)
}
