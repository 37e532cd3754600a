package com.evnoto.billing.call

import com.evnoto.billing.data.Auth
import com.evnoto.billing.data.toUserMessage

internal suspend fun CallManager.startCallFlow() {
    try {
        val response = Auth.authed(app) { t -> oceanApi.startCall(t) }
        // A response without data becomes an error and is shown like any other failure.
        val call = response.data ?: error("Ocean didn’t answer the call request.")
        // The call id is stored before the peer and handlers start.
        updateCallState { it.copy(callId = call.id) }
        startPeer()
        startRetryExecutor()
        startSignalHandler()
    } catch (error: Exception) {
        showError(error.toUserMessage())
    }
}
