/*
 * Builds a bottom-bar item with an optional count badge for every staff tab, then renders the bar
 * with the current tab selected. Tapping an item writes the chosen tab back into the shared state.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.evnoto.billing.ui.components.BarItem
import com.evnoto.billing.call.RingingCall
import com.evnoto.billing.ui.components.BottomBar

@Composable
fun tabBadges(
    tab: MutableState<StaffTab>,
    vm: StaffViewModel,
    ringing: State<List<RingingCall>>,
) {
    val items = StaffTab.entries.map { t ->
        val badge = when (t) {
            // takeIf turns a zero count into null so no badge shows, and a null payments list also
            // gives no badge.
            StaffTab.Payments -> (vm.payments?.size ?: 0).takeIf { it > 0 }
            // Open complaints that nobody is assigned to yet.
            StaffTab.Complaints -> (vm.complaints?.count {
                it.status == "OPEN" && it.assignedToId == null
            } ?: 0).takeIf { it > 0 }
            StaffTab.Calls -> ringing.value.size.takeIf { it > 0 }
            else -> null
        }
        BarItem(t.label, t.icon, t.selectedIcon, badge)
    }
    BottomBar(items, tab.value.ordinal) { tab.value = StaffTab.entries[it] }
}
