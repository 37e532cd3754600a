/*
 * Call-state update that sets the mute flag, keeping other fields.
 */
package com.evnoto.billing.call

internal class MuteUpdate(private val muted: Boolean) : (CallState) -> CallState {
    override fun invoke(cur: CallState): CallState = cur.copy(isMuted = muted)
}
