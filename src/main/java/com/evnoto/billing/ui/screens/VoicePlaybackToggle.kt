/*
 * Toggles playback of a recorded file. If playing, it stops VoicePlayer and clears the flag;
 * otherwise it sets the flag and starts playing the file.
 */
package com.evnoto.billing.ui.screens

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.VoicePlayer
import com.evnoto.billing.ui.screens.StopPlayingAction as ResetPlayingAction
import java.io.File

class VoicePlaybackToggle(
    private val context: Context,
    private val file: File,
    private val playing: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() { if (playing.value) { VoicePlayer.stop(); playing.value = false } else { playing.value = true
            // The completion action receives the same playing state, so a playback that ends by
            // itself can update the flag this toggle reads.
            VoicePlayer.play(context, "draft", Uri.fromFile(file), onComplete = ResetPlayingAction(playing)) } }
}
