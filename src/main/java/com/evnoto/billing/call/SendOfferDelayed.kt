package com.evnoto.billing.call

import kotlinx.coroutines.delay
import org.webrtc.PeerConnection

internal suspend fun CallManager.sendOfferDelayed(pc: PeerConnection?, id: String) {
    // Waits 1.5 seconds first, so the checks below see the peer's later state.
    delay(1500L)
    if (pc === null || pc !== currentPeer) return // peer was replaced or torn down
    // Only offer while no remote description has been set.
    if (pc.remoteDescription !== null) return
    // Nothing is sent until a local description exists.
    val local = pc.localDescription ?: return
    sendSignal(id, "offer", sdpToMap(local))
}
