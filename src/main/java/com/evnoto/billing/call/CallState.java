package com.evnoto.billing.call;

/**
 * Immutable snapshot of one call. Every change builds a new instance, usually through copy.
 */
public final class CallState {
    public static final int $stable = 0;
    private final CallPhase phase;
    private final String callId;
    private final String direction;
    private final String from;
    private final Long connectedAt;
    private final boolean muted;
    private final boolean speaker;
    private final String endedText;

    public CallState() {
        // Mask 255 sets bits 1 to 8, giving an Idle phase, null callId and direction, and the
        // built-in caller name in from.
        this(null, null, null, null, 255);
    }

    // Each set bit of mask takes that field from the given state instead of the argument;
    // direction and from are only ever taken from the state.
    public static CallState copy(CallState state, CallPhase phase, String callId, Long connectedAt, boolean muted, boolean speaker, String endedText, int mask) {
        // Example: mask 0xFE (254) keeps every field except phase, so only the phase argument is
        // used.
        CallPhase newPhase = (mask & 1) != 0 ? state.phase : phase;
        String newCallId = (mask & 2) != 0 ? state.callId : callId;
        String newDirection = (mask & 4) != 0 ? state.direction : null;
        // Keep bit 8 set. hashCode calls from.hashCode() without a null check, so from must stay
        // non-null.
        String newFrom = (mask & 8) != 0 ? state.from : null;
        Long newConnectedAt = (mask & 0x10) != 0 ? state.connectedAt : connectedAt;
        boolean newMuted = (mask & 0x20) != 0 ? state.muted : muted;
        boolean newSpeaker = (mask & 0x40) != 0 ? state.speaker : speaker;
        String newEndedText = (mask & 0x80) != 0 ? state.endedText : endedText;
        return new CallState(newPhase, newCallId, newDirection, newFrom, newConnectedAt, newMuted, newSpeaker, newEndedText);
    }

    public final String getCallId() {
        return this.callId;
    }

    public final Long getConnectedAt() {
        return this.connectedAt;
    }

    public final String getDirection() {
        return this.direction;
    }

    public final String getEndedText() {
        return this.endedText;
    }

    public final String getFrom() {
        return this.from;
    }

    public final boolean isMuted() {
        return this.muted;
    }

    public final CallPhase getPhase() {
        return this.phase;
    }

    public final int hashCode() {
        // Each field is added and multiplied by 31 in declaration order. Null fields contribute 0,
        // except from, which is required to be non-null.
        int hash = this.phase.hashCode() * 31;
        String callId = this.callId;
        hash = (hash + (callId == null ? 0 : callId.hashCode())) * 31;
        String direction = this.direction;
        hash = (hash + (direction == null ? 0 : direction.hashCode())) * 31;
        hash = (this.from.hashCode() + hash) * 31;
        Long connectedAt = this.connectedAt;
        hash = (hash + (connectedAt == null ? 0 : connectedAt.hashCode())) * 31;
        // muted and then speaker are folded in before endedText, which is added last without a
        // further multiply.
        int combined = a3.a_2.d(this.speaker, a3.a_2.d(this.muted, hash, 31), 31);
        String endedText = this.endedText;
        return combined + (endedText == null ? 0 : endedText.hashCode());
    }

    public final boolean isSpeaker() {
        return this.speaker;
    }

    public final String toString() {
        CallPhase phase = this.phase;
        String callId = this.callId;
        String direction = this.direction;
        String from = this.from;
        Long connectedAt = this.connectedAt;
        boolean muted = this.muted;
        boolean speaker = this.speaker;
        String endedText = this.endedText;
        StringBuilder sb = new StringBuilder("CallState(phase=");
        sb.append(phase);
        sb.append(", callId=");
        sb.append(callId);
        sb.append(", direction=");
        a3.a_2.x(sb, direction, ", from=", from, ", connectedAt=");
        sb.append(connectedAt);
        sb.append(", muted=");
        sb.append(muted);
        sb.append(", speaker=");
        sb.append(speaker);
        sb.append(", endedText=");
        sb.append(endedText);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Each mask bit picks a default: 1 gives Idle, 2 a null callId, 4 a null direction, 8 the
     * built-in caller name. connectedAt, muted, speaker and endedText always start null or false.
     */
    public CallState(CallPhase phase, String callId, String direction, String from, int mask) {
        this((mask & 1) != 0 ? CallPhase.Idle : phase, (mask & 2) != 0 ? null : callId, (mask & 4) != 0 ? null : direction, (mask & 8) != 0 ? "Ocean Internet" : from, null, false, false, null);
    }

    public CallState(CallPhase phase, String callId, String direction, String from, Long connectedAt, boolean muted, boolean speaker, String endedText) {
        this.phase = phase;
        this.callId = callId;
        this.direction = direction;
        this.from = from;
        this.connectedAt = connectedAt;
        this.muted = muted;
        this.speaker = speaker;
        this.endedText = endedText;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallState)) {
            return false;
        }
        CallState state = (CallState) other;
        // Phases are enum constants, so comparing by reference is enough.
        if (this.phase != state.phase) {
            return false;
        }
        if (!z3.a_2.B(this.callId, state.callId)) {
            return false;
        }
        if (!z3.a_2.B(this.direction, state.direction)) {
            return false;
        }
        if (!z3.a_2.B(this.from, state.from)) {
            return false;
        }
        if (!z3.a_2.B(this.connectedAt, state.connectedAt)) {
            return false;
        }
        if (this.muted != state.muted) {
            return false;
        }
        if (this.speaker != state.speaker) {
            return false;
        }
        if (!z3.a_2.B(this.endedText, state.endedText)) {
            return false;
        }
        return true;
    }
}
