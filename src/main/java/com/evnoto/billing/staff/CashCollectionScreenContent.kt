/*
 * Private composable wrapper over showCashCollection; onBack is passed by name, so it does not
 * depend on that function's parameter order.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composable
import app.billing.compat.showCashCollection

@Composable
private fun CashCollectionScreenContent(vm: StaffViewModel, customerId: String, onBack: () -> Unit) {
    // Passes the customer id and back action straight to showCashCollection.
    showCashCollection(vm, customerId, onBack = onBack)
}
