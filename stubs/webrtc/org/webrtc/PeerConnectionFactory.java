// Stand-in for the WebRTC library (org.webrtc) so the app's call code runs under Robolectric:
// only the members the app calls, no media; descriptions and ICE candidates are made up here and
// travel between the two sides through the app's own signalling (the stub server).
package org.webrtc;

import android.content.Context;

public class PeerConnectionFactory {
    private static volatile boolean initialized;

    public static class InitializationOptions {
        InitializationOptions() { }

        public static Builder builder(Context context) { return new Builder(); }

        /**
         * Tracer and field-trial settings are dropped; the library applies them at initialize.
         */
        public static class Builder {
            public Builder setEnableInternalTracer(boolean enable) { return this; }

            public Builder setFieldTrials(String fieldTrials) { return this; }

            public InitializationOptions createInitializationOptions() { return new InitializationOptions(); }
        }
    }

    public static class Options { }

    public static class Builder {
        Builder() { }

        public Builder setOptions(Options options) { return this; }

        public PeerConnectionFactory createPeerConnectionFactory() {
            if (!initialized) throw new IllegalStateException("PeerConnectionFactory.initialize was not called before creating a PeerConnectionFactory.");
            return new PeerConnectionFactory();
        }
    }

    public static void initialize(InitializationOptions options) { initialized = true; }

    public static Builder builder() { return new Builder(); }

    private int tracks;
    private volatile boolean disposed;

    PeerConnectionFactory() { }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration config, PeerConnection.Observer observer) {
        if (disposed) throw new IllegalStateException("PeerConnectionFactory has been disposed.");
        return new PeerConnection(config, observer);
    }

    public AudioSource createAudioSource(MediaConstraints constraints) { return new AudioSource(); }

    public synchronized AudioTrack createAudioTrack(String id, AudioSource source) {
        tracks++;
        return new AudioTrack(id);
    }

    public MediaStream createLocalMediaStream(String label) { return new MediaStream(label); }

    /**
     * Only createPeerConnection checks this flag here; the other create methods keep working.
     */
    public void dispose() { disposed = true; }
}
