package com.evnoto.billing.staff

import androidx.compose.runtime.Composable

@Composable
private fun CallButtonContent(
    vm: StaffViewModel,
    onCall: (number: String, connectionId: Int?, name: String) -> Unit,
) {
    // onCall receives the phone number, an optional connection id and a display name.
    StaffScreens.CallButton(vm, onCall)
}
