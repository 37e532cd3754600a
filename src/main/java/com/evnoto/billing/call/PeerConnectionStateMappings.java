/*
 * Maps peer connection state ordinals to case numbers for a switch, with CONNECTED as 1, FAILED as
 * 2, and 0 for any state not listed.
 */
package com.evnoto.billing.call;

import org.webrtc.PeerConnection;

// Switch indices for the peer connection states handled in a switch.
public abstract class PeerConnectionStateMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PeerConnection.PeerConnectionState.values().length];
        try {
            mapping[PeerConnection.PeerConnectionState.CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // A missing FAILED constant raises NoSuchFieldError, which is caught so that slot
            // simply stays 0.
            mapping[PeerConnection.PeerConnectionState.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
