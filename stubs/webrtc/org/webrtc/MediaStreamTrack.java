// Stand-in for the WebRTC library (org.webrtc) so the app's call code runs under Robolectric:
// only the members the app calls, no media; descriptions and ICE candidates are made up here and
// travel between the two sides through the app's own signalling (the stub server).
package org.webrtc;

public class MediaStreamTrack {
    public static final String AUDIO_TRACK_KIND = "audio";

    public enum MediaType { MEDIA_TYPE_AUDIO, MEDIA_TYPE_VIDEO }

    private final String id;
    private volatile boolean enabled = true;
    private volatile boolean disposed;

    MediaStreamTrack(String id) { this.id = id; }

    public String id() { return id; }

    public String kind() { return AUDIO_TRACK_KIND; }

    public boolean enabled() { return enabled; }

    public boolean setEnabled(boolean enable) {
        if (disposed) throw new IllegalStateException("MediaStreamTrack has been disposed.");
        enabled = enable;
        return true;
    }

    public void dispose() { disposed = true; }

    /** Stand-in only: whether dispose() was called. */
    public boolean isDisposed() { return disposed; }
}
