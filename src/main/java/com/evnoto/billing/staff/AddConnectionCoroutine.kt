package com.evnoto.billing.staff

import com.evnoto.billing.data.ApiEnvelope
import com.evnoto.billing.data.StaffCustomer

private suspend fun AddConnectionCoroutine(vm: StaffViewModel, customerId: String, body: Map<String, Any?>?, token: String): ApiEnvelope<StaffCustomer> {
    // body may be null and is passed to the API unchanged.
    return vm.getApi().addConnection(token, customerId, body)
}
