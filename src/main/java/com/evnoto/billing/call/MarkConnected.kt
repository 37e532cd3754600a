package com.evnoto.billing.call

internal object MarkConnected : (CallState) -> CallState {
    // Moves to Connected and stamps the moment of connecting; a call that is already Connected,
    // Incoming or Outgoing is left as it is, and so is an Ended or Idle one (a late connect).
    override fun invoke(state: CallState): CallState =
        if (state.phase != CallPhase.Connected && state.phase != CallPhase.Incoming && state.phase != CallPhase.Outgoing &&
            state.phase != CallPhase.Ended && state.phase != CallPhase.Idle) {
            // connectedAt holds wall-clock milliseconds and is stamped only on entering Connected.
            state.copy(phase = CallPhase.Connected, connectedAt = System.currentTimeMillis())
        } else {
            state
        }
}
