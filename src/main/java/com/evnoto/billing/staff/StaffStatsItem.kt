/*
 * Shows one lazy-list item: a row of two ActionCards with the active and suspended customer counts
 * from vm.stats, each with a click handler built from onTab.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.billing.compose.appearAnimation

@Composable
internal fun LazyItemScope.StaffStatsItem(vm: StaffViewModel, onTab: (String) -> Unit) {
    Row(
        modifier = Modifier.appearAnimation(2),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Counts fall back to a dash until the stats have loaded
        ActionCard(
            title = "Active customers",
            value = vm.stats?.activeCustomers?.toString() ?: "—",
            icon = getActiveCustomersIcon(),
            modifier = Modifier.weight(1f),
            onClick = remember(onTab) { openCustomersTab(onTab) }
        )
        // Each click handler is remembered with onTab as its key, so recompositions reuse it and
        // only a different onTab builds a new one; both cards weight 1f, so they split the row
        // evenly after the 12 dp gap.
        ActionCard(
            title = "Suspended",
            value = vm.stats?.suspendedCustomers?.toString() ?: "—",
            icon = getSuspendedCustomersIcon(),
            modifier = Modifier.weight(1f),
            onClick = remember(onTab) { OpenCustomersTabAction(onTab) }
        )
    }
}
