package com.evnoto.billing.call

/**
 * Immutable snapshot of one call; every change builds a new instance through copy.
 * [direction] is the server's INBOUND (the customer called) or OUTBOUND (staff called the
 * customer); [from] is the other side's name as shown on the call screen; [connectedAt] is the
 * wall-clock time in ms at which the call reached Connected (the screen's timer runs from it).
 */
data class CallState(
    val phase: CallPhase = CallPhase.Idle,
    val callId: String? = null,
    val direction: String? = null,
    val from: String = "Ocean Internet",
    val connectedAt: Long? = null,
    val isMuted: Boolean = false,
    val isSpeaker: Boolean = false,
    val endedText: String? = null,
)
