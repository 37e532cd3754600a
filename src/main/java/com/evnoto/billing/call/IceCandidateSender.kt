package com.evnoto.billing.call

import kotlinx.coroutines.launch
import org.webrtc.IceCandidate

/**
 * Gathered-candidate callback per peer leg: posts each candidate as an "ice"
 * signal for the call, tagged with its leg.
 */
internal class IceCandidateSender(
    private val callId: String, private val leg: String,
) : (IceCandidate) -> Unit {
    override fun invoke(cand: IceCandidate) {
        // Each candidate gets its own coroutine on the controller scope; nothing here orders one
        // send after another.
        com.evnoto.billing.call.CallController.scope.launch {
            val json = com.evnoto.billing.call.CallController.candidateToMap(cand)
            com.evnoto.billing.call.CallController.sendSignal(callId, "ice", json, leg)
        }
    }
}
