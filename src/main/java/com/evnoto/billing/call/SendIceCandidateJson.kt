/*
 * Posts a candidate map as an "ice" signal for the call, with no leg.
 */
package com.evnoto.billing.call

private suspend fun sendIceCandidateJson(callId: String, json: Map<String, Any?>) {
    com.evnoto.billing.call.CallController.postSignal(callId, "ice", json)
}
