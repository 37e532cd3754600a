package com.evnoto.billing.call

import com.evnoto.billing.data.Auth
import com.evnoto.billing.data.toUserMessage
import kotlinx.coroutines.launch

internal suspend fun kotlinx.coroutines.CoroutineScope.answerCallFlow(id: String) {
    try {
        // Start the call locally if no call is set up and no call job is running yet.
        if (com.evnoto.billing.call.CallController.activeCall == null && !(com.evnoto.billing.call.CallController.activeJob?.isActive ?: false)) {
            com.evnoto.billing.call.CallController.startCall(id)
        }
        if (com.evnoto.billing.call.CallController.hasOtherCall) {
            launch { com.evnoto.billing.call.CallController.declineCall(id) }
        }
        // If this server action throws, prepareConnection and the timeout check below are skipped.
        Auth.authed(com.evnoto.billing.call.CallController.app) { t -> com.evnoto.billing.call.CallController.api.callAction(t, id, "answer") }
        com.evnoto.billing.call.CallController.prepareConnection()
        // If the call still isn't connected ~2s after answering, drop it.
        kotlinx.coroutines.delay(2000)
        // The callId check keeps this from dropping a different call that began during the delay.
        if (!com.evnoto.billing.call.CallController.isInCall && com.evnoto.billing.call.CallController.state.value.callId == id) {
            com.evnoto.billing.call.CallController.dropCall(id)
        }
    } catch (e: Exception) {
        com.evnoto.billing.call.CallController.showError(toUserMessage(e))
    }
}
