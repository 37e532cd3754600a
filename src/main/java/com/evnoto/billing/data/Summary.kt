/*
 * Wraps a customer's text balances and derives numeric totals from them through amount.
 */
package com.evnoto.billing.data

data class Summary(
    val customerName: String? = null,
    val customerCode: String? = null,
    val totalDue: String? = null,
    val totalPaid: String? = null,
    val creditBalance: String? = null,
    val pendingMonths: Int? = null
) {
    val billed get() = amount(totalDue)
    val paid get() = amount(totalPaid)
    val credit get() = amount(creditBalance)
    /**
     * Billed minus paid, floored at zero: 500 billed and 650 paid gives 0, not -150.
     */
    val outstanding get() = (billed - paid).coerceAtLeast(0.0)
}
