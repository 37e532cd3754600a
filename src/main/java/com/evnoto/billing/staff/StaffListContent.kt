/*
 * Adds the staff home rows to a lazy list in a fixed order: today's reconciliation, an optional
 * calling banner, waiting stats, staff stats, the quick actions header and the action buttons.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.evnoto.billing.data.Reconciliation
import com.evnoto.billing.call.RingingCall

internal fun LazyListScope.StaffListContent(
    today: Reconciliation?,
    ringing: State<List<RingingCall>>,
    onTab: (String) -> Unit,
    waitingComplaints: Int?,
    vm: StaffViewModel,
    onCash: () -> Unit,
    onAddCustomer: () -> Unit,
) {
    item {
        ReconciliationItemContent(today)
    }

    // The banner row is added only while at least one call is ringing.
    if (ringing.value.isNotEmpty()) item { CallingBannerItem(ringing, onTab) }

    // The value returned by WaitingStatsItem is invoked here inside the item.
    item { WaitingStatsItem(waitingComplaints, onTab, vm)() }
    item { StaffStatsItem(vm, onTab) }
    item { QuickActionsHeader() }
    item { StaffActionsItem(vm, onCash, onAddCustomer, onTab) }
}
