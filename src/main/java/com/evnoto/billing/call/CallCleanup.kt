package com.evnoto.billing.call

import com.evnoto.billing.data.toUserMessage
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import org.webrtc.AudioTrack
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection

/**
 * Staff answer call [id]: the server hears "answer", then the parked peer for this call (made
 * while it rang, already answered to the customer's offer but with no microphone and the
 * customer's audio off) takes over with the microphone on. Without a usable parked peer the
 * customer's offer is answered on a fresh peer, or, with no offer at all, a new leg is offered.
 * Errors from any step, including the server call, are shown to the user.
 */
internal suspend fun CallManager.callAnswered(id: String) {
    try {
        // The server first: if the call was taken or ended meanwhile, nothing else happens.
        authed { t -> staffApi.callAction(t, id, "answer") }
        // The customer's offer follows the call by moments: give it up to 3 s to arrive.
        var waited = 0
        while (offerFor(id) == null && synchronized(peers) { peers[id] } == null && waited < 30) { delay(100); waited++ }
        peerLock.withLock {
            if (state.value.callId != id || state.value.phase == CallPhase.Ended) return
            // Removal happens under the lock, so only one caller can take the parked peer.
            val parked = synchronized(peers) { peers.remove(id) }
            val pcState = parked?.peerConnection?.connectionState()
            if (parked != null && pcState != PeerConnection.PeerConnectionState.FAILED &&
                pcState != PeerConnection.PeerConnectionState.CLOSED
            ) {
                // The previous live peer (if any) goes; the parked one becomes the live one.
                closePeer(currentPeer)
                adopt(id, parked)
                @Suppress("UNCHECKED_CAST")
                synchronized(pendingIce) { pendingIce.addAll(parked.pendingIce as List<IceCandidate>) }
                parked.sender.setTrack(localTrack(), false)
                (parked.transceiver.receiver.track() as? AudioTrack)?.setEnabled(true)
                flushPendingIce()
                if (parked.peerConnection.connectionState() == PeerConnection.PeerConnectionState.CONNECTED) {
                    onPeerConnected()
                    updateCallState(MarkStaffConnected)
                }
            } else {
                // A failed or closed parked connection is closed, and the peer for this id is dropped.
                parked?.peerConnection?.close()
                closePeer(removePeer(id, true))
                // An offer not answered yet is answered now; once a parked peer has answered it
                // (the customer holds that answer), only a new leg can replace it.
                val offer = offerFor(id)
                if (offer != null && !answeredByParkedPeer(id)) answerOnNewPeer(id, offer) else offerNewLegLocked(id)
            }
        }
    } catch (error: kotlinx.coroutines.CancellationException) {
        throw error
    } catch (error: Exception) {
        showError(error.toUserMessage())
    }
}
