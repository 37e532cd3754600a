/*
 * Pairs one peer connection with a list of ICE candidates that starts empty; getPendingIce returns
 * that same list, so callers' additions and removals change the session's own list.
 */
package com.evnoto.billing.call;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;

public final class PeerSession {
    private final PeerConnection pc;
    private final List<IceCandidate> pendingIce;

    public PeerSession(PeerConnection pc) {
        this.pc = pc;
        this.pendingIce = new ArrayList<IceCandidate>();
    }

    public final PeerConnection getPeerConnection() {
        return this.pc;
    }

    public final List getPendingIce() {
        return this.pendingIce;
    }
}
