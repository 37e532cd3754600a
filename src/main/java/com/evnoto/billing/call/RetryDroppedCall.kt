package com.evnoto.billing.call

/** Says the call dropped and ends it on the server; the customer may call again. */
internal suspend fun CallController.retryDroppedCall() {
    val id = state.value.callId
    // The message is shown even when no call id is known.
    showError(CallController.DROPPED)
    if (id == null) return
    // End the call on the server; a failure here is ignored.
    runCatching {
        authed { t -> api.callAction(t, id, "end") }
    }
}
