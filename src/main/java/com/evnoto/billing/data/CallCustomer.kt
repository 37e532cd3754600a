package com.evnoto.billing.data

/** Customer details attached to a call record. */
data class CallCustomer(
    val id: String? = null,
    val fullName: String? = null,
    val customerCode: String? = null,
    val phoneNumber: String? = null,
)
