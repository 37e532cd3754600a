/*
 * Carries four customer and payment counts, each a nullable Int that defaults to null when
 * omitted.
 */
package com.evnoto.billing.data

data class StaffStats(
    val totalCustomers: Int? = null,
    val activeCustomers: Int? = null,
    val suspendedCustomers: Int? = null,
    val pendingPayments: Int? = null,
)
