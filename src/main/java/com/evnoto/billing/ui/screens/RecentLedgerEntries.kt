/*
 * Draws at most the first four entries of the view model's ledger, read at each composition; an
 * empty ledger draws nothing, and a ledger with fewer than four entries draws all of them.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.ui.components.SectionDivider

class RecentLedgerEntries(private val vm: AppViewModel) {
    @Composable
    operator fun invoke() {
        // Up to four ledger entries, with a divider between consecutive rows.
        val entries = vm.ledger.take(4)
        // Checking against lastIndex keeps a divider off the final row, so three entries give two
        // dividers.
        entries.forEachIndexed { i, entry -> LedgerRow(entry); if (i < entries.lastIndex) SectionDivider() }
    }
}
