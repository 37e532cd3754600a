package com.evnoto.billing.call

import com.evnoto.billing.data.Auth

/**
 * Tells the staff UI that the call dropped and ends the call on the server.
 * A failure to end it is ignored.
 */
private suspend fun kotlinx.coroutines.CoroutineScope.handleCallDropped(callId: String) {
    // The message comes first, so it is shown even when ending the call fails.
    com.evnoto.billing.call.CallManager.showMessage("Call dropped — the connection failed")
    runCatching {
        Auth.authed(com.evnoto.billing.call.CallManager.app) { t ->
            com.evnoto.billing.call.CallManager.staffApi.callAction(t, callId, "end")
        }
    }
}
