package com.evnoto.billing.staff

class CreateCustomerCoroutine(val vm: StaffViewModel, val body: Map<String, Any?>) : suspend (String) -> Any? {
    /**
     * The caller supplies the token; body goes unchanged to createCustomer.
     */
    override suspend fun invoke(token: String): Any? = vm.api.createCustomer(token, body)
}
