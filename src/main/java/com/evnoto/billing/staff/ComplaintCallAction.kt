/*
 * Passes the complaint's customer id, name and code to the call callback. Complaints without a
 * customer id do nothing.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.StaffComplaint

class ComplaintCallAction(
    private val complaint: MutableState<StaffComplaint>,
    private val onCall: (String, String, String) -> Unit
) : () -> Unit
{
    override fun invoke() {
        // Call the complaint's customer, if it has one.
        val id = complaint.value.customerId ?: return
        // A missing name becomes "Customer" and a missing code becomes an empty string.
        onCall(id, complaint.value.customerName ?: "Customer", complaint.value.customerCode.orEmpty())
    }
}
