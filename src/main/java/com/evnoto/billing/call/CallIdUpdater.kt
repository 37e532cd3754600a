/*
 * Maps any CallState to a copy carrying the given call id.
 */
package com.evnoto.billing.call

internal class CallIdUpdater(
    private val id: String,
) : (CallState) -> CallState {
    override fun invoke(state: CallState): CallState = state.copy(callId = id)
}
