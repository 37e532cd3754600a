package com.evnoto.billing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.evnoto.billing.ui.components.BarItem
import com.evnoto.billing.ui.components.SegmentedBar

/** Maps the per-tab state from AppViewModel to the SegmentedBar items
 *  list. Each tab declares its label, outline and filled icon and an
 *  optional count. */
@Composable
fun TabBarContent(tab: MutableState<BillingTab>, vm: AppViewModel) {
    // Items follow enum declaration order; selectedIndex and onSelect rely on ordinal equalling
    // list index, so reordering BillingTab reorders the bar.
    val items = BillingTab.values().map { t ->
        BarItem(
            label = t.label,
            iconOutline = t.icon,
            iconFilled = t.selectedIcon,
            badgeCount = when (t) {
                BillingTab.Bills ->
                    vm.ledger.size
                // Only OPEN and IN_PROGRESS complaints are counted; other tabs pass null.
                BillingTab.Support ->
                    vm.complaints.count { it.status == "OPEN" || it.status == "IN_PROGRESS" }
                else -> null
            },
        )
    }
    SegmentedBar(
        items = items,
        selectedIndex = tab.value.ordinal,
        onSelect = { idx -> tab.value = BillingTab.values()[idx] },
    )
}
