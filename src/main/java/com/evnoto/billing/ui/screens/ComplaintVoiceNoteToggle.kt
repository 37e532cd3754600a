/*
 * Play/stop toggle for one complaint's voice note, streamed from the customer complaints endpoint
 * with the view model's auth token. The shared playing flag is both the toggle's input and its
 * output. The StopPlayingAction handed to the player gets that same flag so it can clear it.
 */
package com.evnoto.billing.ui.screens

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.data.OceanApi
import com.evnoto.billing.data.VoicePlayer

class ComplaintVoiceNoteToggle(private val vm: AppViewModel, private val complaintId: String, private val context: Context, private val playing: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        if (playing.value) {
            VoicePlayer.stop()
            playing.value = false
        } else {
            // The flag is set before playback starts, so a second tap during loading takes the
            // stop branch.
            playing.value = true
            val uri = Uri.parse(OceanApi.BASE_URL + "api/customer/complaints/" + complaintId + "/voice-note")

            // The voice note endpoint needs the same auth header as the API calls
            val headers = mapOf("Authorization" to vm.authToken)

            VoicePlayer.play(context, complaintId, uri, headers, StopPlayingAction(playing))
        }
    }
}
