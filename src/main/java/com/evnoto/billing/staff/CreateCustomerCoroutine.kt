package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.CreatedCustomer

/**
 * A null result from createCustomer leaves created unchanged.
 */
internal suspend fun CreateCustomerCoroutine(
    vm: StaffViewModel,
    body: Map<String, Any?>,
    created: MutableState<CreatedCustomer?>,
) {
    vm.createCustomer(body)?.let { created.value = it }
}
