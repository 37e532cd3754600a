/*
 * A suspend block that fetches a customer by id through the view model and stores the result in
 * the customer state.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.StaffCustomer
import kotlinx.coroutines.CoroutineScope

class LoadCustomerCoroutine(
    val customer: MutableState<StaffCustomer?>, val vm: StaffViewModel, val customerId: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With a null id nothing is fetched, and the state keeps its current value.
        if (customerId != null) customer.value = vm.fetchCustomer(customerId)
    }
}
