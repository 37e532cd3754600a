package com.evnoto.billing.call

/** A customer's call that is ringing for the staff: call id, customer name and customer code. */
data class RingingCall(val id: String, val name: String, val code: String)
