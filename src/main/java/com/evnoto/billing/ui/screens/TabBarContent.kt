package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.ui.components.BarItem
import com.evnoto.billing.ui.components.SegmentedBar

/** Tab bar over the setup tabs; the Track tab shows how many tracked requests are still open. */
internal class TabBarContent(
    private val tab: MutableState<SetupTab>,
    private val step: MutableState<ScreenState>,
    private val vm: AppViewModel,
) {
    @Composable
    operator fun invoke() {
        // The Track badge counts open tracked requests, and a count of zero becomes null. Tabs
        // follow enum order, so selectedIndex is the ordinal.
        SegmentedBar(items = SetupTab.entries.map { t ->
            BarItem(t.label, t.gate, t.icon, if (t == SetupTab.Track) vm.trackedRequests.count { it.isOpen }.takeIf { it > 0 } else null)
        }, selectedIndex = tab.value.ordinal, onSelect = remember(tab, step) { TabSelectionHandler(tab, step) })
    }
}
