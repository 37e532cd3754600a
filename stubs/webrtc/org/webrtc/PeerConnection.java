// Stand-in for the WebRTC library (org.webrtc) so the app's call code runs under Robolectric:
// only the members the app calls, no media; descriptions and ICE candidates are made up here and
// travel between the two sides through the app's own signalling (the stub server).
package org.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A peer connection without media. Callbacks come on one "signaling" thread, as in the library.
 * createOffer/createAnswer make a small SDP of their own; setLocalDescription starts "gathering"
 * (two host candidates on 127.0.0.1); once both descriptions are set the connection goes
 * CONNECTING and then CONNECTED. A remote description must be an SDP this stand-in made (it
 * carries an ice-ufrag), so only descriptions that really went through the signalling connect.
 */
public class PeerConnection {
    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public enum SdpSemantics { PLAN_B, UNIFIED_PLAN }

    public interface Observer {
        void onSignalingChange(SignalingState newState);
        void onIceConnectionChange(IceConnectionState newState);
        void onIceConnectionReceivingChange(boolean receiving);
        void onIceGatheringChange(IceGatheringState newState);
        void onIceCandidate(IceCandidate candidate);
        void onIceCandidatesRemoved(IceCandidate[] candidates);
        void onAddStream(MediaStream stream);
        void onRemoveStream(MediaStream stream);
        void onDataChannel(DataChannel dataChannel);
        void onRenegotiationNeeded();
        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) { }
        default void onConnectionChange(PeerConnectionState newState) { }
    }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        IceServer(List<String> urls, String username, String password) {
            this.urls = urls; this.username = username; this.password = password;
        }

        public static Builder builder(String url) { return new Builder(Collections.singletonList(url)); }

        public static Builder builder(List<String> urls) { return new Builder(urls); }

        public static class Builder {
            private final List<String> urls;
            private String username = "", password = "";

            Builder(List<String> urls) {
                if (urls == null || urls.isEmpty()) throw new IllegalArgumentException("urls == null || urls.isEmpty(): " + urls);
                this.urls = urls;
            }

            public Builder setUsername(String username) { this.username = username; return this; }

            public Builder setPassword(String password) { this.password = password; return this; }

            public IceServer createIceServer() { return new IceServer(urls, username, password); }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;

        public RTCConfiguration(List<IceServer> iceServers) { this.iceServers = iceServers; }
    }

    // ---- stand-in state ----

    private static final Set<PeerConnection> OPEN = ConcurrentHashMap.newKeySet();
    private static final AtomicInteger PORTS = new AtomicInteger(50000);

    private final RTCConfiguration config;
    private final Observer observer;
    private final ExecutorService signaling = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "webrtc-signaling"); t.setDaemon(true); return t;
    });
    private final String ufrag = UUID.randomUUID().toString().substring(0, 8);
    private final List<RtpTransceiver> transceivers = new ArrayList<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private volatile SessionDescription localDescription, remoteDescription;
    private volatile SignalingState signalingState = SignalingState.STABLE;
    private volatile PeerConnectionState connectionState = PeerConnectionState.NEW;
    private volatile boolean closed;

    PeerConnection(RTCConfiguration config, Observer observer) {
        this.config = config;
        this.observer = observer;
        OPEN.add(this);
    }

    public SessionDescription getLocalDescription() { return localDescription; }

    public SessionDescription getRemoteDescription() { return remoteDescription; }

    public SignalingState signalingState() { return signalingState; }

    public PeerConnectionState connectionState() { return connectionState; }

    public IceConnectionState iceConnectionState() {
        switch (connectionState) {
            case CONNECTING: return IceConnectionState.CHECKING;
            case CONNECTED: return IceConnectionState.CONNECTED;
            case DISCONNECTED: return IceConnectionState.DISCONNECTED;
            case FAILED: return IceConnectionState.FAILED;
            case CLOSED: return IceConnectionState.CLOSED;
            default: return IceConnectionState.NEW;
        }
    }

    public RTCConfiguration getConfiguration() { return config; }

    /**
     * Stream ids are ignored and onRenegotiationNeeded never fires here, whereas the library ties
     * the track to those streams and asks for renegotiation.
     */
    public RtpSender addTrack(MediaStreamTrack track, List<String> streamIds) {
        checkOpen();
        RtpTransceiver t = newTransceiver(track, RtpTransceiver.RtpTransceiverDirection.SEND_RECV);
        return t.getSender();
    }

    public RtpSender addTrack(MediaStreamTrack track) { return addTrack(track, Collections.emptyList()); }

    public RtpTransceiver addTransceiver(MediaStreamTrack track) {
        return addTransceiver(track, new RtpTransceiver.RtpTransceiverInit());
    }

    public RtpTransceiver addTransceiver(MediaStreamTrack track, RtpTransceiver.RtpTransceiverInit init) {
        checkOpen();
        return newTransceiver(track, init.getDirection());
    }

    public RtpTransceiver addTransceiver(MediaStreamTrack.MediaType mediaType) {
        return addTransceiver(mediaType, new RtpTransceiver.RtpTransceiverInit());
    }

    /**
     * The media type is ignored: every transceiver has an audio receiver and no sending track,
     * unlike the library, which follows the type given.
     */
    public RtpTransceiver addTransceiver(MediaStreamTrack.MediaType mediaType, RtpTransceiver.RtpTransceiverInit init) {
        checkOpen();
        return newTransceiver(null, init.getDirection());
    }

    public synchronized List<RtpTransceiver> getTransceivers() { return new ArrayList<>(transceivers); }

    public synchronized List<RtpSender> getSenders() {
        List<RtpSender> out = new ArrayList<>();
        for (RtpTransceiver t : transceivers) out.add(t.getSender());
        return out;
    }

    public synchronized List<RtpReceiver> getReceivers() {
        List<RtpReceiver> out = new ArrayList<>();
        for (RtpTransceiver t : transceivers) out.add(t.getReceiver());
        return out;
    }

    private synchronized RtpTransceiver newTransceiver(MediaStreamTrack track, RtpTransceiver.RtpTransceiverDirection dir) {
        RtpTransceiver t = new RtpTransceiver(new RtpSender(track, false), new RtpReceiver(new AudioTrack("remote-audio-" + transceivers.size())), dir);
        transceivers.add(t);
        return t;
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        post(() -> {
            if (closed) { sdpObserver.onCreateFailure("PeerConnection is closed."); return; }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp("offer")));
        });
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        post(() -> {
            if (closed) { sdpObserver.onCreateFailure("PeerConnection is closed."); return; }
            if (signalingState != SignalingState.HAVE_REMOTE_OFFER) {
                sdpObserver.onCreateFailure("CreateAnswer called when PeerConnection is in a wrong state.");
                return;
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sdp("answer")));
        });
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        post(() -> {
            if (closed) { sdpObserver.onSetFailure("PeerConnection is closed."); return; }
            if (sdp == null || sdp.description == null || !sdp.description.contains("a=ice-ufrag:" + ufrag)) {
                sdpObserver.onSetFailure("Failed to set local description: not made by this connection.");
                return;
            }
            SignalingState next = next(sdp.type, true);
            if (next == null) { sdpObserver.onSetFailure("Failed to set local " + sdp.type.canonicalForm() + " sdp: Called in wrong state: " + signalingState); return; }
            boolean first = localDescription == null;
            localDescription = sdp;
            setSignaling(next);
            sdpObserver.onSetSuccess();
            if (first) gather();
            maybeConnect();
        });
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        post(() -> {
            if (closed) { sdpObserver.onSetFailure("PeerConnection is closed."); return; }
            if (sdp == null || sdp.description == null || !sdp.description.startsWith("v=0") || !sdp.description.contains("a=ice-ufrag:")) {
                sdpObserver.onSetFailure("Failed to set remote description: invalid SDP.");
                return;
            }
            SignalingState next = next(sdp.type, false);
            if (next == null) { sdpObserver.onSetFailure("Failed to set remote " + sdp.type.canonicalForm() + " sdp: Called in wrong state: " + signalingState); return; }
            remoteDescription = sdp;
            setSignaling(next);
            sdpObserver.onSetSuccess();
            maybeConnect();
        });
    }

    /** Adds a remote candidate; refused (false) while there is no remote description, as in the library. */
    public boolean addIceCandidate(IceCandidate candidate) {
        // Any non-null candidate is accepted once a remote description exists, with no parsing or
        // checking as the library does.
        if (closed || remoteDescription == null || candidate == null) return false;
        synchronized (this) { remoteCandidates.add(candidate); }
        return true;
    }

    /** Stand-in only: remote candidates accepted so far. */
    public synchronized List<IceCandidate> remoteCandidates() { return new ArrayList<>(remoteCandidates); }

    /**
     * The new configuration is dropped and getConfiguration keeps the one from creation, unlike
     * the library, which applies it.
     */
    public boolean setConfiguration(RTCConfiguration config) { return !closed; }

    /**
     * Does nothing here, whereas the library restarts ICE so the next offer carries new
     * credentials.
     */
    public void restartIce() { }

    public void close() {
        if (closed) return;
        closed = true;
        OPEN.remove(this);
        signalingState = SignalingState.CLOSED;
        connectionState = PeerConnectionState.CLOSED;
        signaling.shutdown();
    }

    public void dispose() {
        close();
        synchronized (this) { for (RtpTransceiver t : transceivers) t.getSender().dispose(); }
    }

    /**
     * Stand-in only, for tests: every open connection loses its network and reports FAILED (as a
     * real one does when ICE gives up), e.g. to check what the app does with a dropped call.
     */
    public static void failAllForTest() {
        for (PeerConnection pc : OPEN) pc.post(() -> pc.changeState(PeerConnectionState.FAILED));
    }

    /** Stand-in only, for tests: connections created and not yet closed. */
    public static int openCountForTest() { return OPEN.size(); }

    // ---- internals ----

    private void checkOpen() { if (closed) throw new IllegalStateException("PeerConnection is closed."); }

    private void post(Runnable r) {
        try { signaling.execute(r); } catch (java.util.concurrent.RejectedExecutionException ignored) { }
    }

    private SignalingState next(SessionDescription.Type type, boolean local) {
        SignalingState s = signalingState;
        switch (type) {
            case OFFER:
                if (s != SignalingState.STABLE && s != (local ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.HAVE_REMOTE_OFFER)) return null;
                return local ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.HAVE_REMOTE_OFFER;
            case ANSWER:
            // A provisional answer ends in STABLE here, like a final one, while the library moves
            // to HAVE_LOCAL_PRANSWER or HAVE_REMOTE_PRANSWER.
            case PRANSWER:
                if (s != (local ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.HAVE_LOCAL_OFFER)) return null;
                return SignalingState.STABLE;
            // A rollback goes to STABLE in any state, and the caller then keeps the rollback as
            // the current description, unlike the library, which drops the pending one.
            default:
                return SignalingState.STABLE;
        }
    }

    private void setSignaling(SignalingState s) {
        if (signalingState == s) return;
        signalingState = s;
        observer.onSignalingChange(s);
    }

    private String sdp(String kind) {
        return "v=0\r\no=- " + Math.abs(ufrag.hashCode()) + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n"
            + "a=group:BUNDLE 0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\nc=IN IP4 0.0.0.0\r\n"
            + "a=ice-ufrag:" + ufrag + "\r\na=ice-pwd:" + ufrag + ufrag + ufrag + "\r\n"
            + "a=setup:" + (kind.equals("offer") ? "actpass" : "active") + "\r\na=mid:0\r\na=sendrecv\r\na=rtpmap:111 opus/48000/2\r\n";
    }

    /**
     * Always two loopback host candidates with rising ports, reported synchronously, whatever ICE
     * servers were configured.
     */
    private void gather() {
        observer.onIceGatheringChange(IceGatheringState.GATHERING);
        for (int i = 0; i < 2; i++) {
            int port = PORTS.incrementAndGet();
            observer.onIceCandidate(new IceCandidate("0", 0,
                "candidate:" + (i + 1) + " 1 udp " + (2122260223 - i) + " 127.0.0.1 " + port + " typ host generation 0 ufrag " + ufrag));
        }
        observer.onIceGatheringChange(IceGatheringState.COMPLETE);
    }

    /**
     * Connects as soon as both descriptions are set; remote candidates play no part, unlike real
     * ICE checks.
     */
    private void maybeConnect() {
        if (localDescription == null || remoteDescription == null || connectionState != PeerConnectionState.NEW) return;
        changeState(PeerConnectionState.CONNECTING);
        post(() -> {
            if (!closed && connectionState == PeerConnectionState.CONNECTING) changeState(PeerConnectionState.CONNECTED);
        });
    }

    private void changeState(PeerConnectionState s) {
        if (closed || connectionState == s) return;
        connectionState = s;
        switch (s) {
            case CONNECTING: observer.onIceConnectionChange(IceConnectionState.CHECKING); break;
            case CONNECTED:
                observer.onIceConnectionChange(IceConnectionState.CONNECTED);
                observer.onIceConnectionReceivingChange(true);
                List<RtpTransceiver> ts;
                synchronized (this) { ts = new ArrayList<>(transceivers); }
                for (RtpTransceiver t : ts) observer.onAddTrack(t.getReceiver(), new MediaStream[0]);
                break;
            case FAILED: observer.onIceConnectionChange(IceConnectionState.FAILED); break;
            default: break;
        }
        observer.onConnectionChange(s);
    }
}
