package com.evnoto.billing.ui.screens

import com.evnoto.billing.data.RequestInfo

/**
 * Uses id, else referenceNumber. Entries lacking both all share one key.
 */
private val RequestInfoKeySelector: (Pair<*, RequestInfo>) -> String = { it.second.id ?: it.second.referenceNumber ?: "" }
