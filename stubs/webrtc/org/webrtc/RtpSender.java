// Stand-in for the WebRTC library (org.webrtc) so the app's call code runs under Robolectric:
// only the members the app calls, no media; descriptions and ICE candidates are made up here and
// travel between the two sides through the app's own signalling (the stub server).
package org.webrtc;

public class RtpSender {
    private volatile MediaStreamTrack track;
    private volatile boolean ownsTrack;

    RtpSender(MediaStreamTrack track, boolean ownsTrack) { this.track = track; this.ownsTrack = ownsTrack; }

    /** Swaps the sent track; with takeOwnership the sender disposes it when it is disposed. */
    public boolean setTrack(MediaStreamTrack track, boolean takeOwnership) {
        if (ownsTrack && this.track != null && this.track != track) this.track.dispose();
        this.track = track;
        this.ownsTrack = takeOwnership;
        // Always true here; the library can report a failed swap.
        return true;
    }

    public MediaStreamTrack track() { return track; }

    void dispose() {
        if (ownsTrack && track != null) track.dispose();
    }
}
