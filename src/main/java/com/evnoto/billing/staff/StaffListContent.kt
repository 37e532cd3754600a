package com.evnoto.billing.staff

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.evnoto.billing.data.Reconciliation

private fun LazyListScope.StaffListContent(
    today: Reconciliation,
    ringing: State<List<StringView>>,
    onTab: (String) -> Unit,
    waitingComplaints: Int?,
    vm: StaffViewModel,
    onCash: () -> Unit,
    onAddCustomer: () -> Unit,
) {
    // The reconciliation summary is always the first item in the list.
    item {
        ReconciliationItemContent(today)
    }

    // The calling banner is added only while ringing holds at least one entry.
    if (ringing.value.isNotEmpty()) item(content = CallingBannerItem(ringing, onTab))

    item(content = WaitingStatsItem(waitingComplaints, onTab, vm))
    item(content = StaffStatsItem(vm, onTab))
    item(content = StaffComposableSingletons.lambda_2)
    item(content = StaffActionsItem(vm, onCash, onAddCustomer, onTab))
}
