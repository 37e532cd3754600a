package com.evnoto.billing.call

import com.evnoto.billing.LiveService
import com.evnoto.billing.data.Auth
import com.evnoto.billing.data.toUserMessage
import org.webrtc.AudioTrack
import org.webrtc.PeerConnection

/**
 * Takes over the parked peer for this call if it is still alive; otherwise discards it. Errors
 * from any step, including the server call, are shown to the user.
 */
internal suspend fun StaffCallManager.callAnswered(id: String) {
    try {
        // Removal happens under the lock, so only one caller can take the parked peer.
        val parked = synchronized(peers) { peers.remove(id) }
        val state = parked?.peerConnection?.connectionState()
        if (parked != null && state != PeerConnection.PeerConnectionState.FAILED &&
            state != PeerConnection.PeerConnectionState.CLOSED
        ) {
            closePeer(parked.peerConnection)
            closeBundle(parked)
            synchronized(pendingIce) { pendingIce.addAll(parked.pendingIce) }
            parked.sender.setTrack(localTrack, false)
            (parked.transceiver.receiver.track() as? AudioTrack)?.setEnabled(true)
            if (state == PeerConnection.PeerConnectionState.CONNECTED) {
                onPeerConnected()
                updateCallState(MarkStaffConnected)
            }
        } else {
            // A failed or closed parked connection is closed, and the peer for this id is dropped.
            parked?.peerConnection?.close()
            closePeer(removePeer(id, true))
        }
        // The server hears "answer" whichever branch ran.
        Auth.authed(app) { t -> staffApi.callAction(t, id, "answer") }
        LiveService.startIfEnabled(app, true)
    } catch (error: Exception) {
        showError(error.toUserMessage())
    }
}
