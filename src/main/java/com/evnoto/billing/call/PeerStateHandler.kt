package com.evnoto.billing.call

import org.webrtc.PeerConnection

/** Forwards a peer leg's connection-state changes to the call controller. */
internal class PeerStateHandler(
    private val callId: String, private val leg: String,
) : (PeerConnection, PeerConnection.PeerConnectionState) -> Unit {
    override fun invoke(peer: PeerConnection, state: PeerConnection.PeerConnectionState) {
        // The leg is passed along so the controller can tell which peer connection changed.
        com.evnoto.billing.call.CallController.handleConnectionState(leg, peer, state)
    }
}
