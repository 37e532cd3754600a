// Stand-in for the WebRTC library (org.webrtc) so the app's call code runs under Robolectric:
// only the members the app calls, no media; descriptions and ICE candidates are made up here and
// travel between the two sides through the app's own signalling (the stub server).
package org.webrtc;

import java.util.Collections;
import java.util.List;

public class RtpTransceiver {
    public enum RtpTransceiverDirection { SEND_RECV, SEND_ONLY, RECV_ONLY, INACTIVE, STOPPED }

    public static final class RtpTransceiverInit {
        private final RtpTransceiverDirection direction;
        private final List<String> streamIds;

        public RtpTransceiverInit() { this(RtpTransceiverDirection.SEND_RECV); }

        public RtpTransceiverInit(RtpTransceiverDirection direction) { this(direction, Collections.emptyList()); }

        public RtpTransceiverInit(RtpTransceiverDirection direction, List<String> streamIds) {
            this.direction = direction;
            this.streamIds = streamIds;
        }

        public RtpTransceiverDirection getDirection() { return direction; }

        public List<String> getStreamIds() { return streamIds; }
    }

    private final RtpSender sender;
    private final RtpReceiver receiver;
    private volatile RtpTransceiverDirection direction;

    RtpTransceiver(RtpSender sender, RtpReceiver receiver, RtpTransceiverDirection direction) {
        this.sender = sender;
        this.receiver = receiver;
        this.direction = direction;
    }

    /**
     * Always audio and mid "0" here, whatever track, type or negotiation came first; the library
     * reports the real media type and a mid per negotiated transceiver.
     */
    public MediaStreamTrack.MediaType getMediaType() { return MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO; }

    public String getMid() { return "0"; }

    public RtpSender getSender() { return sender; }

    public RtpReceiver getReceiver() { return receiver; }

    public RtpTransceiverDirection getDirection() { return direction; }

    public boolean setDirection(RtpTransceiverDirection direction) { this.direction = direction; return true; }

    public void stop() { direction = RtpTransceiverDirection.STOPPED; }
}
