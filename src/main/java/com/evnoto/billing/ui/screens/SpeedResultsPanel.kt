/*
 * Shows the five newest speed results, with dividers between them.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.ui.components.SectionDivider

@Composable
private fun ColumnScope.SpeedResultsPanel(vm: AppViewModel) {
    vm.speedHistory.takeLast(5).forEachIndexed { i, result ->
        HistoryItem(result)
        // A divider goes only between the items shown. With 3 results, lastIndex is 2, so dividers
        // follow items 0 and 1. With 8 results, minOf caps the bound at 4, so dividers follow
        // items 0 to 3.
        if (i < minOf(4, vm.speedHistory.lastIndex)) SectionDivider()
    }
}
