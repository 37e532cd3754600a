/*
 * Call-state update that turns the speaker flag on or off.
 */
package com.evnoto.billing.call

internal class SetSpeakerUpdate(private val on: Boolean) : (CallState) -> CallState {
    override fun invoke(cur: CallState): CallState = cur.copy(isSpeaker = on)
}
