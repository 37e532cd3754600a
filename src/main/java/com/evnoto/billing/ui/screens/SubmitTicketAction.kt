/*
 * Submits a complaint ticket built from the current form states through the view model's
 * runGuarded, with DismissOnTrue wrapping the dismiss callback.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.ComplaintSubmitRequest
import com.evnoto.billing.data.VoicePlayer
import java.io.File

class SubmitTicketAction(
    private val vm: AppViewModel,
    private val category: MutableState<String>,
    private val subject: MutableState<String>,
    private val description: MutableState<String>,
    private val voice: MutableState<Pair<File, Int>?>,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Playback stops before the request is built.
        VoicePlayer.stop()
        // The voice pair supplies both the file and its Int value, and both are null when nothing
        // is recorded.
        vm.runGuarded(
            DismissOnTrue(onDismiss),
            ComplaintSubmitRequest(voice.value?.first, vm, category.value, subject.value, description.value, voice.value?.second, null),
        )
    }
}
