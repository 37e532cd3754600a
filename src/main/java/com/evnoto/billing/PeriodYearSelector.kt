/*
 * Maps a ledger entry to its period year, 0 when absent.
 */
package com.evnoto.billing

import com.evnoto.billing.data.LedgerEntry

object PeriodYearSelector : (LedgerEntry) -> Int {
    override fun invoke(entry: LedgerEntry): Int {
        return entry.periodYear ?: 0
    }
}
