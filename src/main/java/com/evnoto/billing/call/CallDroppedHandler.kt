package com.evnoto.billing.call

/**
 * Tells the staff UI that the call dropped and ends the call on the server.
 * A failure to end it is ignored.
 */
internal suspend fun handleCallDropped(callId: String) {
    // The message comes first, so it is shown even when ending the call fails.
    CallManager.showMessage(CallManager.DROPPED)
    runCatching {
        CallManager.authed { t -> CallManager.staffApi.callAction(t, callId, "end") }
    }
}
