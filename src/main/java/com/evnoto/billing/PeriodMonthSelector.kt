package com.evnoto.billing

import com.evnoto.billing.data.LedgerEntry

object PeriodMonthSelector : (LedgerEntry) -> Int {
    /**
     * Returns periodMonth, usable as a sort or grouping key for ledger entries.
     */
    override fun invoke(p: LedgerEntry): Int {
        return p.periodMonth ?: 0
    }
}
