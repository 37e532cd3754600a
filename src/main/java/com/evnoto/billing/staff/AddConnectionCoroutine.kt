package com.evnoto.billing.staff

private suspend fun AddConnectionCoroutine(vm: StaffViewModel, customerId: String, body: Map<String, Any?>?, token: String): AddConnectionResult {
    // body may be null and is passed to the API unchanged.
    return vm.getApi().addConnection(token, customerId, body)
}
