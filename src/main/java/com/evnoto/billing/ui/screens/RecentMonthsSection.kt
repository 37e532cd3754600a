/*
 * Renders the recent-months block of a lazy list item. A section header comes first, and its
 * action is a see-all-bills button. Below it, a horizontally padded surface card holds the recent
 * ledger entries read from the view model.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.ui.components.SectionHeader
import com.evnoto.billing.ui.components.SurfaceCard
import com.evnoto.billing.ui.call

private class RecentMonthsSection(
    private val onSeeAllBills: () -> Unit,
    private val vm: AppViewModel,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        composer.call {
        SectionHeader("Recent months", Modifier.staggered(4), action = SeeAllBillsButton(onSeeAllBills))
        SurfaceCard(Modifier.staggered(5), PaddingValues(horizontal = 16.dp)) {
            // RecentLedgerEntries(vm) builds a callable, and the trailing () invokes it inside the
            // card's content.
            RecentLedgerEntries(vm)()
        }
        }
    }
}
