/*
 * Holds one customer's account snapshot; every field is nullable and defaults to null, money
 * amounts stay strings, and only plan speed is numeric.
 */
package com.evnoto.billing.data

data class Profile(
    val customerCode: String? = null,
    val fullName: String? = null,
    val phoneNumber: String? = null,
    val address: String? = null,
    val status: String? = null,
    val connectionDate: String? = null,
    val monthlyBillAmount: String? = null,
    val creditBalance: String? = null,
    val areaName: String? = null,
    val planName: String? = null,
    val planSpeedMbps: Int? = null
)
