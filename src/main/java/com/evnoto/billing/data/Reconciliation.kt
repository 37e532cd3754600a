/*
 * Holds payment totals for today, split by bank and cash, plus the month total and the pending
 * approvals count.
 */
package com.evnoto.billing.data

data class Reconciliation(
    val todayTotal: String? = null,
    val todayBankTotal: String? = null,
    val todayCashTotal: String? = null,
    val monthTotal: String? = null,
    val pendingApprovalsCount: Int? = null
)
