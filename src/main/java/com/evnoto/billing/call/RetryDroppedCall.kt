package com.evnoto.billing.call

import com.evnoto.billing.data.Auth

internal suspend fun CallManager.retryDroppedCall() {
    val id = callState.value.callId
    // The message is shown even when no call id is known.
    showError("Call dropped — check your internet")
    if (id == null) return
    // End the call on the server; a failure here is ignored.
    runCatching {
        Auth.authed(app) { t -> oceanApi.callAction(t, id, "end") }
    }
}
