package com.evnoto.billing.data

/** A logged call. `durationSeconds` may be absent. */
data class CallInfo(
    val id: String? = null,
    val direction: String? = null,
    val status: String? = null,
    val createdAt: String? = null,
    val durationSeconds: Int? = null,
)
