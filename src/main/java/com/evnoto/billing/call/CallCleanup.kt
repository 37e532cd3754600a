package com.evnoto.billing.call

import com.evnoto.billing.data.toUserMessage
import org.webrtc.AudioTrack
import org.webrtc.PeerConnection

/**
 * Staff answer call [id]: the server hears "answer", then the parked peer for this call (made
 * while it rang, already answered to the customer's offer but with no microphone and the
 * customer's audio off) takes over with the microphone on. A parked peer that failed or closed
 * (or none) is discarded and a fresh leg is offered to the customer instead. Errors from any
 * step, including the server call, are shown to the user.
 */
internal suspend fun StaffCallManager.callAnswered(id: String) {
    try {
        // The server first: if the call was taken or ended meanwhile, nothing else happens.
        authed { t -> staffApi.callAction(t, id, "answer") }
        // Removal happens under the lock, so only one caller can take the parked peer.
        val parked = synchronized(peers) { peers.remove(id) }
        val state = parked?.peerConnection?.connectionState()
        if (parked != null && state != PeerConnection.PeerConnectionState.FAILED &&
            state != PeerConnection.PeerConnectionState.CLOSED
        ) {
            // The previous live peer (if any) goes; the parked one becomes the live one.
            closePeer(currentPeer)
            adopt(id, parked)
            synchronized(pendingIce) { pendingIce.addAll(parked.pendingIce as List<org.webrtc.IceCandidate>) }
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
            offerNewLeg(id)
        }
    } catch (error: kotlinx.coroutines.CancellationException) {
        throw error
    } catch (error: Exception) {
        showError(error.toUserMessage())
    }
}
