package com.evnoto.billing.staff

/**
 * Handles changes of the search text by passing the new query to the ViewModel.
 */
class QueryChangeHandler(
    private val vm: StaffViewModel
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        // Every query change calls searchCustomers, and the second argument is always false.
        vm.searchCustomers(query, false)
    }
}
