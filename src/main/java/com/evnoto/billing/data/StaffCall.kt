/*
 * Call record returned by the admin call endpoints, with every field nullable and defaulting to
 * null.
 */
package com.evnoto.billing.data

data class StaffCall(
    val id: String? = null,
    val customerId: String? = null,
    val direction: String? = null,
    val status: String? = null,
    val createdAt: String? = null,
    val durationSeconds: Int? = null,
    val customer: CallCustomer? = null,
    val adminName: String? = null
)
