package com.evnoto.billing.call

import com.evnoto.billing.data.toUserMessage

/** Answers the incoming call [id]: the server hears "answer", then the peer connects. */
internal suspend fun answerCallFlow(id: String) {
    try {
        // Start the call locally if no call is set up and no call job is running yet.
        if (CallController.activeCall == null && !(CallController.activeJob?.isActive ?: false)) {
            CallController.startCall(id)
        }
        // Another call is still up on this device: this one is declined instead of answered.
        if (CallController.hasOtherCall) {
            CallController.declineCall(id)
            return
        }
        // If this server action throws, prepareConnection and the timeout check below are skipped.
        CallController.authed { t -> CallController.api.callAction(t, id, "answer") }
        CallController.prepareConnection()
        // If the call still isn't connected ~2s after answering, drop it.
        kotlinx.coroutines.delay(2000)
        // The callId check keeps this from dropping a different call that began during the delay.
        if (!CallController.isInCall && CallController.state.value.callId == id &&
            CallController.state.value.phase != CallPhase.Ended
        ) {
            CallController.dropCall(id)
        }
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        CallController.showError(toUserMessage(e))
    }
}
