package com.evnoto.billing.staff

/**
 * Argument order matters: the API takes staffId first, then the customer id.
 */
private suspend fun CustomerConnectionsFetcher(vm: StaffViewModel, id: String, staffId: String) =
    vm.api.customerConnections(staffId, id)
