package com.evnoto.billing.data

/**
 * A cached copy of the customer-facing dashboard data, stamped with the time it was saved.
 */
data class Snapshot(
    val summary: Summary? = null,
    val ledger: List<LedgerEntry>? = null,
    val profile: Profile? = null,
    val challans: List<Challan>? = null,
    val complaints: List<Complaint>? = null,
    val myRequests: List<RequestInfo>? = null,
    val notifications: List<AppNotification>? = null,
    val unread: Int? = null,
    val catalogue: List<CatalogueArea>? = null,
    val savedAt: Long = System.currentTimeMillis(),
)
