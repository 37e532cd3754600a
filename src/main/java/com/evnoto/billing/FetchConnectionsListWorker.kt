package com.evnoto.billing

/** Fetches every connection through the authed call. Returns null on
 *  failure. */
internal suspend fun AppViewModel.fetchConnectionsList(): List<com.evnoto.billing.data.ConnectionInfo>? =
    kotlin.runCatching {
        // An exception from the call or from reading data gives null.
        authedCall { token -> api.connections(token) }.data
    }.getOrNull()
