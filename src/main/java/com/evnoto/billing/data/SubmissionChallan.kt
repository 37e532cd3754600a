/*
 * Holds a challan's number, text total and optional customer; every field is nullable.
 */
package com.evnoto.billing.data

data class SubmissionChallan(
    val challanNumber: String? = null,
    val totalAmount: String? = null,
    val customer: SubmissionCustomer? = null
)
