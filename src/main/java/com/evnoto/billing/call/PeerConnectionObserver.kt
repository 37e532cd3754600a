/*
 * Adapts WebRTC peer events to two callbacks: each gathered ICE candidate goes to onIce, and each
 * connection-state change goes to onState together with the peer held in self. All other observer
 * events are ignored.
 */
package com.evnoto.billing.call

import kotlin.jvm.internal.Ref
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.RtpReceiver

/**
 * self is a mutable holder, so the peer can be set after this observer is passed in to create it.
 */
internal class PeerConnectionObserver(
    private val onIce: (IceCandidate) -> Unit,
    private val self: Ref.ObjectRef<PeerConnection?>,
    private val onState: (PeerConnection, PeerConnection.PeerConnectionState) -> Unit,
) : PeerConnection.Observer {
    override fun onIceCandidate(cand: IceCandidate) { onIce(cand) }
    override fun onConnectionChange(state: PeerConnection.PeerConnectionState) {
        // State changes that arrive while self is still empty are dropped, because onState needs
        // the peer.
        self.element?.let { onState(it, state) }
    }
    override fun onSignalingChange(ss: PeerConnection.SignalingState) {}
    override fun onIceConnectionChange(s: PeerConnection.IceConnectionState) {}
    override fun onIceConnectionReceivingChange(b: Boolean) {}
    override fun onIceGatheringChange(s: PeerConnection.IceGatheringState) {}
    override fun onIceCandidatesRemoved(a: Array<IceCandidate>) {}
    override fun onAddStream(s: MediaStream) {}
    override fun onRemoveStream(s: MediaStream) {}
    override fun onDataChannel(dc: DataChannel) {}
    override fun onRenegotiationNeeded() {}
    override fun onAddTrack(r: RtpReceiver, s: Array<out MediaStream>) {}
}
