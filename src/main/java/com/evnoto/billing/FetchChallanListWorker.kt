/*
 * Calls the challans endpoint with the token that authedCall supplies and returns the response's
 * data. A successful answer whose data is null also gives null, the same as a failure.
 */
package com.evnoto.billing

/** Fetches the customer's challans through the authed call. Returns null on
 *  any failure. */
internal suspend fun AppViewModel.fetchChallanList(): List<*>? {
    // Any exception thrown by authedCall or by reading data becomes null.
    return kotlin.runCatching {
        authedCall { token -> api.challans(token) }.data
    }.getOrNull()
}
