/*
 * Shows one customer's screen by passing the view model, customer id and the back, call, cash and
 * open handlers unchanged to ConnectionScreen.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composable
import app.billing.compat.ConnectionScreen
import com.evnoto.billing.data.StaffConnection
import com.evnoto.billing.data.StaffCustomer

@Composable
private fun StaffCustomerScreenContent(
    vm: StaffViewModel,
    id: String,
    onBack: () -> Unit,
    onCall: (StaffCustomer, StaffConnection?) -> Unit,
    onCash: (String) -> Unit,
    onOpen: (String) -> Unit,
) {
    ConnectionScreen(vm, id, onBack, onCall, onCash, onOpen)
}
