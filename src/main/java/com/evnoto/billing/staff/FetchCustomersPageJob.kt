/*
 * Runs one customer search for q: after the optional pause it fetches a page through callAuthed
 * and loadCustomersPage, then writes the page's items and total into the view model. Example: 20
 * items out of 134 stores those 20 and a total of 134. Exceptions from the request or the writes
 * are caught below and do not leave this function.
 */
package com.evnoto.billing.staff

import com.evnoto.billing.data.Page
import com.evnoto.billing.data.StaffCustomer

internal suspend fun fetchCustomersPageJob(vm: StaffViewModel, immediate: Boolean, q: String) {
    // Non-immediate loads wait 300 ms first; cancelling during the wait skips the request.
    if (!immediate) kotlinx.coroutines.delay(300)
    try {
        val page: Page<StaffCustomer>? = vm.callAuthed<Page<StaffCustomer>> { loadCustomersPage(vm, q) }.data
        // A null page clears the list and sets the total to 0.
        vm.setCustomers(page?.items ?: emptyList())
        vm.setCustomersTotal(page?.total ?: 0)
    } catch (e: Exception) {
        // On failure an already shown list is kept; only a null list becomes empty, so loading
        // ends.
        if (vm.getCustomers() == null) vm.setCustomers(emptyList<StaffCustomer>())
    }
}
