/*
 * Fetches pending payments from the view model's API with the given token and returns the untyped
 * result.
 */
package com.evnoto.billing.staff

class LoadPendingPayments(private val vm: StaffViewModel) : suspend (String) -> Any? {
    override suspend fun invoke(token: String): Any? {
        return vm.api.pendingPayments(token)
    }
}
