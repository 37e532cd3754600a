/*
 * State update that moves a call into the Connecting phase.
 */
package com.evnoto.billing.call

private object MarkConnectingUpdate : (CallState) -> CallState {
    override fun invoke(cur: CallState): CallState = cur.copy(phase = CallPhase.Connecting)
}
