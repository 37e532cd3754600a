/*
 * Holds a table from peer connection state ordinals to case numbers, so CONNECTED maps to 1,
 * FAILED maps to 2 and every other state stays 0.
 */
package com.evnoto.billing.call;

import org.webrtc.PeerConnection;

// Switch indices for the peer connection states handled in a switch.
public abstract class ConnectionStateMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PeerConnection.PeerConnectionState.values().length];
        try {
            // If the loaded enum lacks this constant, NoSuchFieldError is caught so the slot stays
            // 0 and class setup still succeeds.
            mapping[PeerConnection.PeerConnectionState.CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PeerConnection.PeerConnectionState.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
