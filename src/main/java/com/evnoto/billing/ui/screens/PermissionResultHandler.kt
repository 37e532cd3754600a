/*
 * Builds the callback for a microphone permission result. A grant starts recording with the shared
 * error, recorder and state; a denial puts a message into error.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.VoiceRecorder

fun PermissionResultHandler(
    error: MutableState<String?>,
    recorder: VoiceRecorder,
    state: MutableState<RecorderState>
): (Boolean) -> Unit {
    return { granted: Boolean ->
        if (granted) startRecording(error, recorder, state)
        else error.value = "Allow microphone access to record a voice note."
        // The branch above can end in an assignment, so ending on Unit keeps the lambda's value
        // matching the declared (Boolean) -> Unit type.
        Unit
    }
}
