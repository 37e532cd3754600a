package com.evnoto.billing.staff

import androidx.compose.runtime.Composable

@Composable
private fun StaffHomeContent(vm: StaffViewModel, onCash: () -> Unit, onAddCustomer: () -> Unit, onTab: (String) -> Unit) {
    // Passes the callbacks through in the same order to StaffScreens.showHome.
    StaffScreens.showHome(vm, onCash, onAddCustomer, onTab)
}
