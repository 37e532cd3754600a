package com.evnoto.billing.staff

/**
 * Argument order matters: the API takes the token first, then the customer id.
 */
private suspend fun CustomerConnectionsFetcher(vm: StaffViewModel, id: String, token: String) =
    vm.api.customerConnections(token, id)
