package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.StaffComplaint

class OpenComplaintCustomerAction(
    private val complaint: MutableState<StaffComplaint>,
    private val onDismiss: () -> Unit,
    private val onOpenCustomer: (String) -> Unit
) : () -> Unit
{
    override fun invoke() {
        // Close and open the complaint's customer, if it has one.
        val id = complaint.value.customerId ?: return
        // Dismiss runs before opening the customer; with no customerId neither callback runs.
        onDismiss()
        onOpenCustomer(id)
    }
}
