/*
 * A callable object that halts the shared voice player, resets the playing flag, then runs the
 * discard callback.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.VoicePlayer

/** Discards the current recording, stopping playback first. */
private class DiscardRecording(private val playing: MutableState<Boolean>, private val onDiscard: () -> Unit) : () -> Unit {
    override fun invoke() {
        VoicePlayer.stop()
        playing.value = false
        onDiscard()
    }
}
