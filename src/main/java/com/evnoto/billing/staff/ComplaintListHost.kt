/*
 * Holds the complaint list's view model and callbacks, so showComplaintList gets the same
 * arguments each time this is composed.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composable

class ComplaintListHost(
    private val vm: StaffViewModel,
    private val onCall: (String, String, String) -> Unit,
    private val onOpenCustomer: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Only forwards the view model and callbacks to showComplaintList.
        showComplaintList(vm, onCall, onOpenCustomer)
    }
}
