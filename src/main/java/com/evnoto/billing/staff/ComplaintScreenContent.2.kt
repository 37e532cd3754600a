package com.evnoto.billing.staff

import androidx.compose.runtime.Composable
import com.evnoto.billing.data.StaffComplaint

/**
 * Shows the detail for the complaint passed in, forwarding every callback unchanged.
 */
@Composable
private fun ComplaintScreenContent(
    vm: StaffViewModel,
    initial: StaffComplaint,
    onDismiss: () -> Unit,
    onCall: (String?, String?, String?) -> Unit,
    onOpenCustomer: (String) -> Unit,
) {
    showComplaintDetail(vm = vm, c = initial, onDismiss = onDismiss, onCall = onCall, onOpenCustomer = onOpenCustomer)
}
