/*
 * Wraps ConnectionScreen in a private composable that passes the view model, id and every
 * navigation and action callback through unchanged.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composable

@Composable
private fun ConnectionScreenContent(
    vm: StaffViewModel,
    id: String,
    onBack: () -> Unit,
    onCall: (id: String, name: String, code: String) -> Unit,
    onCash: (id: String) -> Unit,
    onOpen: (id: String) -> Unit,
) {
    ConnectionScreen(vm, id, onBack, onCall, onCash, onOpen)
}
