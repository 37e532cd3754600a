/*
 * Holds one customer record as an immutable value; every field is nullable and defaults to null,
 * so a record can be built with only some fields.
 */
package com.evnoto.billing.data

/**
 * Money amounts and the connection date are stored as strings, so any parsing or arithmetic must
 * happen wherever they are read.
 */
data class StaffCustomer(
    val id: String? = null,
    val customerCode: String? = null,
    val fullName: String? = null,
    val cnic: String? = null,
    val phoneNumber: String? = null,
    val address: String? = null,
    val monthlyBillAmount: String? = null,
    val creditBalance: String? = null,
    val connectionDate: String? = null,
    val status: String? = null,
    val areaName: String? = null,
    val planName: String? = null,
    val planSpeedMbps: Int? = null,
    val primaryCode: String? = null,
    val connectionCount: Int? = null,
)
