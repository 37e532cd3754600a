/*
 * Stores a saved voice note's file and duration in the given state, replacing any earlier pair.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState
import java.io.File

class VoiceNoteSavedCallback(
    private val voice: MutableState<Pair<File, Int>?>
) : (File, Int) -> Unit {
    override fun invoke(file: File, duration: Int) {
        voice.value = Pair(file, duration)
    }
}
