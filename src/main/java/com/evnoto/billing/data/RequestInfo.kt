package com.evnoto.billing.data

/**
 * A service request the app submitted, whose status the customer can track.
 */
data class RequestInfo(
    val id: String? = null, val referenceNumber: String? = null,
    val type: String? = null, val status: String? = null, val areaName: String? = null,
    val planName: String? = null, val planSpeedMbps: Int? = null,
    val planMonthlyPrice: String? = null, val adminNotes: String? = null,
    val createdAt: String? = null, val updatedAt: String? = null,
) {
    /** A request is "open" while its status is NEW / CONTACTED / SCHEDULED. */
    val isOpen: Boolean get() = status in listOf("NEW", "CONTACTED", "SCHEDULED")
}
