/*
 * Pairs a created customer with its connection records and a temporary password.
 */
package com.evnoto.billing.data

data class CreatedCustomer(
    val customer: StaffCustomer? = null,
    val connections: List<StaffCustomer>? = null,
    val temporaryPassword: String? = null,
)
