package com.evnoto.billing.data

/** Result of recording a cash payment. */
data class CashResult(
    val challanNumber: String? = null,
    val customerCode: String? = null,
    val customerName: String? = null,
    val confirmedAmount: Double? = null,
    val remainingCredit: String? = null,
)
