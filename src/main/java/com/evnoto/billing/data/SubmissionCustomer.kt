/*
 * Identifies a customer by id, code, name and phone; all fields nullable.
 */
package com.evnoto.billing.data

data class SubmissionCustomer(
    val id: String? = null,
    val customerCode: String? = null,
    val fullName: String? = null,
    val phoneNumber: String? = null
)
