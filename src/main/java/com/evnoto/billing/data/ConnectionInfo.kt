/*
 * Holds one connection's plan, area, bill and status; every field is nullable and defaults to
 * null, so partial records still construct.
 */
package com.evnoto.billing.data

data class ConnectionInfo(
    val id: String? = null,
    val customerCode: String? = null,
    val areaName: String? = null,
    val planName: String? = null,
    val planSpeedMbps: Int? = null,
    val monthlyBillAmount: String? = null,
    val status: String? = null,
    val isMain: Boolean? = null,
    val current: Boolean? = null,
)
