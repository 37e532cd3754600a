// Stand-in for the WebRTC library (org.webrtc) so the app's call code runs under Robolectric:
// only the members the app calls, no media; descriptions and ICE candidates are made up here and
// travel between the two sides through the app's own signalling (the stub server).
package org.webrtc;

public class DataChannel {
    DataChannel() { }
}
