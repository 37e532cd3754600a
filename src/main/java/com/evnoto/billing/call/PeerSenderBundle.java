/*
 * Bundles one peer connection with an RTP sender and a transceiver, all fixed at construction,
 * plus a list of ICE candidates that callers reach through getPendingIce.
 */
package com.evnoto.billing.call;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.RtpSender;
import org.webrtc.RtpTransceiver;

public final class PeerSenderBundle {
    private final PeerConnection pc;
    private final RtpSender sender;
    private final RtpTransceiver transceiver;
    /**
     * Starts empty for each bundle and is never replaced.
     */
    private final List<IceCandidate> pendingIce;

    public PeerSenderBundle(PeerConnection pc, RtpSender rtpSender, RtpTransceiver rtpTransceiver) {
        this.pc = pc;
        this.sender = rtpSender;
        this.transceiver = rtpTransceiver;
        this.pendingIce = new ArrayList<IceCandidate>();
    }

    public final PeerConnection getPeerConnection() {
        return this.pc;
    }

    /**
     * Returns this same list, not a copy, so whatever a caller adds or removes changes the
     * bundle's own list.
     */
    public final List getPendingIce() {
        return this.pendingIce;
    }

    public final RtpSender getSender() {
        return this.sender;
    }

    public final RtpTransceiver getTransceiver() {
        return this.transceiver;
    }
}
