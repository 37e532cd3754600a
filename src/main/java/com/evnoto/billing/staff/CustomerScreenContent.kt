package com.evnoto.billing.staff

import androidx.compose.runtime.Composable

@Composable
private fun CustomerScreenContent(vm: StaffViewModel, customerId: String, onBack: () -> Unit) {
    // Passes the customer id and back action straight to CustomerDetail.
    CustomerDetail(vm, customerId, onBack = onBack)
}
