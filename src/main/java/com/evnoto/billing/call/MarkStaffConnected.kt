/*
 * Moves an Incoming, Outgoing or Connecting call to Connected and stamps connectedAt; Idle, Ended
 * and already Connected calls come back unchanged, so the first stamp is kept.
 */
package com.evnoto.billing.call

internal object MarkStaffConnected : (CallState) -> CallState {
    override fun invoke(cur: CallState): CallState =
        if (cur.phase == CallPhase.Connected || cur.phase == CallPhase.Ended || cur.phase == CallPhase.Idle) {
            cur
        } else {
            cur.copy(phase = CallPhase.Connected, connectedAt = System.currentTimeMillis())
        }
}
