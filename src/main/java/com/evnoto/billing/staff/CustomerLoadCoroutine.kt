/*
 * Loads a customer and its connections by id into two Compose states that the UI observes.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.StaffConnection
import com.evnoto.billing.data.StaffCustomer

private suspend fun CustomerLoadCoroutine(
    vm: StaffViewModel,
    id: String,
    customerState: MutableState<StaffCustomer?>,
    connsState: MutableState<List<StaffConnection>>,
) {
    // The connections request starts only after this fetch returns, so the two calls run one after
    // another.
    customerState.value = vm.fetchCustomer(id)
    connsState.value    = vm.fetchConnections(id)
}
