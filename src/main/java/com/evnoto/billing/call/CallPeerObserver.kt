/*
 * Turns one call's WebRTC peer events into CallManager actions. Each locally gathered ICE
 * candidate goes out as an "ice" signal, and connection-state changes drive the call's state or
 * its recovery. On each change the shared holder self is compared by identity with
 * CallManager.currentPeer, so a replaced connection can only report failure. All other callbacks
 * do nothing.
 */
package com.evnoto.billing.call

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.RtpReceiver

internal class CallPeerObserver(
    private val callId: String,
    // Identity filter: a connection that was replaced must not change
    // the state of the live one.
    private val self: Ref.ObjectRef<PeerConnection?>,
) : PeerConnection.Observer {
    override fun onSignalingChange(state: PeerConnection.SignalingState) = Unit

    override fun onIceConnectionChange(state: PeerConnection.IceConnectionState) = Unit

    override fun onIceConnectionReceivingChange(receiving: Boolean) = Unit

    override fun onIceGatheringChange(state: PeerConnection.IceGatheringState) = Unit

    override fun onIceCandidate(candidate: IceCandidate) {
        // Sent from a launched coroutine so this callback returns at once; the three fields keep
        // their WebRTC names.
        CallManager.scope.launch {
            CallManager.sendSignal(
                callId,
                "ice",
                mapOf(
                    "candidate" to candidate.sdp,
                    "sdpMid" to candidate.sdpMid,
                    "sdpMLineIndex" to candidate.sdpMLineIndex,
                ),
            )
        }
    }

    override fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>) = Unit

    override fun onAddStream(stream: MediaStream) = Unit

    override fun onRemoveStream(stream: MediaStream) = Unit

    override fun onDataChannel(dataChannel: DataChannel) = Unit

    override fun onRenegotiationNeeded() = Unit

    override fun onAddTrack(receiver: RtpReceiver, mediaStreams: Array<out MediaStream>) = Unit

    override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) {
        // State changes are dropped until the holder is filled with its connection.
        val connection = self.element ?: return
        if (connection !== CallManager.currentPeer) {
            // A replaced peer only reports its failure.
            if (newState == PeerConnection.PeerConnectionState.FAILED) CallManager.handlePeerFailure(callId)
            return
        }
        when (newState) {
            // onPeerConnected runs before the state update, the same order callAnswered uses for a
            // parked peer that is already connected.
            PeerConnection.PeerConnectionState.CONNECTED -> {
                CallManager.onPeerConnected()
                CallManager.updateCallState(MarkStaffConnected)
            }
            PeerConnection.PeerConnectionState.FAILED -> {
                // When the live peer fails, recoverCall runs in a coroutine, unlike the direct
                // handlePeerFailure call for a replaced peer.
                CallManager.scope.launch {
                    CallManager.recoverCall(callId)
                }
            }
            else -> Unit
        }
    }
}
