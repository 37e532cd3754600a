package com.evnoto.billing.staff

/**
 * Handles changes of the search text by passing the new query to the ViewModel.
 */
class QueryChangeHandler(
    private val vm: StaffViewModel
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        // Every query change calls searchCustomers from the first page, so the results replace the
        // list shown.
        vm.searchCustomers(query, true)
    }
}
