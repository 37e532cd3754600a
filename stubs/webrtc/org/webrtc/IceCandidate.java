// Stand-in for the WebRTC library (org.webrtc) so the app's call code runs under Robolectric:
// only the members the app calls, no media; descriptions and ICE candidates are made up here and
// travel between the two sides through the app's own signalling (the stub server).
package org.webrtc;

public class IceCandidate {
    public final String sdpMid;
    public final int sdpMLineIndex;
    public final String sdp;
    public final String serverUrl;

    public IceCandidate(String sdpMid, int sdpMLineIndex, String sdp) {
        this.sdpMid = sdpMid;
        this.sdpMLineIndex = sdpMLineIndex;
        this.sdp = sdp;
        this.serverUrl = "";
    }

    @Override public String toString() { return sdpMid + ":" + sdpMLineIndex + ":" + sdp; }
}
