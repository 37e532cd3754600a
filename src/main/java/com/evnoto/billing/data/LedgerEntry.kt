/*
 * Holds one billing period's due and paid amounts as strings, with numeric getters recomputed on
 * every access.
 */
package com.evnoto.billing.data

data class LedgerEntry(
    val id: String? = null,
    val periodMonth: Int? = null,
    val periodYear: Int? = null,
    val amountDue: String? = null,
    val amountPaid: String? = null,
    val status: String? = null,
    val challanId: String? = null,
    val paidAt: String? = null,
) {
    val due: Double get() = amount(amountDue)
    val paidAmount: Double get() = amount(amountPaid)
    /**
     * Clamped at zero, so an overpayment such as due 500 and paid 650 yields 0, not -150.
     */
    val remaining: Double get() = (due - paidAmount).coerceAtLeast(0.0)
    val label: String get() = monthLabel(periodMonth, periodYear)
}
