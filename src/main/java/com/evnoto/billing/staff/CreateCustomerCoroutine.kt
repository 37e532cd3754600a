/*
 * Creates a customer two ways: the function stores a non-null vm.createCustomer result in created,
 * leaving it untouched on null, and the class calls vm.api.createCustomer with a supplied token.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.CreatedCustomer

internal suspend fun CreateCustomerCoroutine(
    vm: StaffViewModel,
    body: Map<String, Any?>,
    created: MutableState<CreatedCustomer?>,
) {
    vm.createCustomer(body)?.let { created.value = it }
}

class CreateCustomerCoroutine(val vm: StaffViewModel, val body: Map<String, Any?>) : suspend (String) -> Any? {
    override suspend fun invoke(token: String): Any? = vm.api.createCustomer(token, body)
}
