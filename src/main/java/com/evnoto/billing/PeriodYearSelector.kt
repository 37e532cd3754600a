package com.evnoto.billing

import com.evnoto.billing.data.LedgerEntry

object PeriodYearSelector : (LedgerEntry) -> Int {
    /**
     * Returns periodYear, usable as a sort or grouping key for ledger entries.
     */
    override fun invoke(p: LedgerEntry): Int {
        return p.periodYear ?: 0
    }
}
