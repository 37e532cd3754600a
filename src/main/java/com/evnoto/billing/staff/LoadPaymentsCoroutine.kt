/*
 * Refreshes payments from loadPendingPayments through callAuthed. Because the catch keeps the list
 * or sets an empty one, payments is non-null whenever this returns normally.
 */
package com.evnoto.billing.staff

/** Loads the staff items; on failure keeps the current list, or sets an empty one if none was loaded yet. */
suspend fun StaffViewModel.loadPaymentsCoroutine() {
    try {
        val pg = callAuthed { loadPendingPayments() }.data
        // A null response or null item list becomes an empty list, so payments is non-null after
        // success.
        payments = pg?.items ?: emptyList()
    } catch (e: Exception) {
        if (payments == null) payments = emptyList()
    }
}
