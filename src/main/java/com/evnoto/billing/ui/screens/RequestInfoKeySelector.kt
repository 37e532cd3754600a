package com.evnoto.billing.ui.screens

import com.evnoto.billing.data.RequestInfo

/**
 * Uses id, else referenceNumber. Entries lacking both all share one key.
 */
private val RequestPairKeySelector: (Pair<*, RequestInfo>) -> String = { it.second.id ?: it.second.referenceNumber ?: "" }

/** Track-list key: the reference number, or the request's hash code. */
val RequestInfoKeySelector: (RequestInfo) -> Any = { it.referenceNumber ?: it.hashCode() }
