/*
 * Moves any CallState to Connecting, whatever its phase, keeping other fields.
 */
package com.evnoto.billing.call

internal object MarkConnecting : (CallState) -> CallState {
    override fun invoke(state: CallState): CallState = state.copy(phase = CallPhase.Connecting)
}
