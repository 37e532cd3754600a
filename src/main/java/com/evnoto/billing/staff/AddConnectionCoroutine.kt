package com.evnoto.billing.staff

private suspend fun AddConnectionCoroutine(vm: StaffViewModel, customerId: String, cust: Map<String, Any?>?, p: String): AddConnectionResult {
    // cust may be null and is passed to the API unchanged.
    return vm.getApi().addConnection(p, customerId, cust)
}
