/*
 * Maps a ledger entry to its period month, using 0 when missing.
 */
package com.evnoto.billing

import com.evnoto.billing.data.LedgerEntry

object PeriodMonthSelector : (LedgerEntry) -> Int {
    override fun invoke(entry: LedgerEntry): Int {
        return entry.periodMonth ?: 0
    }
}
