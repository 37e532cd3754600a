/*
 * Private composable that passes all five arguments unchanged to showComplaintDetail; onCall
 * receives three nullable strings.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.evnoto.billing.data.StaffComplaint

@Composable

private fun ComplaintScreenContent(

    vm: StaffViewModel,

    initial: StaffComplaint,

    onDismiss: () -> Unit,

    onCall: (String?, String?, String?) -> Unit,

    onOpenCustomer: (String) -> Unit,

) = showComplaintDetail(vm, initial, onDismiss, onCall, onOpenCustomer)
