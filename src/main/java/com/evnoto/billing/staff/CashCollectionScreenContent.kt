package com.evnoto.billing.staff

import androidx.compose.runtime.Composable

@Composable
private fun CashCollectionScreenContent(vm: StaffViewModel, customerId: String, onBack: () -> Unit) {
    // Passes the customer id and back action straight to CashCollection.
    CashCollection(vm, customerId, onBack = onBack)
}
