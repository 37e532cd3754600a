/*
 * Fetches complaints through authedCall and returns the envelope's data list, or null if any step
 * throws, casts included.
 */
package com.evnoto.billing

import com.evnoto.billing.data.ApiEnvelope

suspend fun AppViewModel.fetchList(): List<Any?>? {
    val complaints: List<Any?>?
    try {
        complaints = (authedCall { api.complaints(it) } as ApiEnvelope).data as List<Any?>?
    } catch (t: Throwable) {
        return null
    }
    return complaints
}
