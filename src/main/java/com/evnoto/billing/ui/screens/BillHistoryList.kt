/*
 * Fills a lazy list for one of two tabs, reading the tab, summary and view model each time it
 * runs. Tab 0 shows an optional summary item, then either an empty panel or one header item per
 * ledger year. Any other tab value shows challans.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.data.Summary

class BillHistoryList(
    private val summary: Summary?,
    private val viewModel: AppViewModel,
    private val tab: MutableIntState
) : (LazyListScope) -> Unit {
    override fun invoke(it: LazyListScope) {
        if (tab.intValue == 0) {
            summary?.let { s ->
                it.item { SummaryItem(s)(this, currentComposer, 0) }
            }
            if (viewModel.ledger.isEmpty()) {
                it.item { EmptyBillsPanel() }
            } else {
                // groupBy keeps years in the order each first appears in the ledger, so headers
                // follow ledger order rather than sorted order.
                val byYear = viewModel.ledger.groupBy { e -> e.periodYear }
                // index is the year group's position, starting at 0.
                byYear.entries.forEachIndexed { index, (year, entries) ->
                    it.item(key = "y$year") {
                        LedgerYearHeaderItem(index, year, entries)(this, currentComposer, 0)
                    }
                }
            }
        } else {
            if (viewModel.challans.isEmpty()) {
                it.item { emptyChallansContent() }
            } else {
                it.item { ChallanSectionItem(viewModel) }
            }
        }
    }
}
