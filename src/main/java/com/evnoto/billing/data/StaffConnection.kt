package com.evnoto.billing.data

/** One of a customer's connections. */
data class StaffConnection(
    val id: String? = null,
    val customerCode: String? = null,
    val areaName: String? = null,
    val planName: String? = null,
    val planSpeedMbps: Int? = null,
    val monthlyBillAmount: String? = null,
    val status: String? = null,
    val isMain: Boolean? = null,
    val outstanding: Double? = null
)
