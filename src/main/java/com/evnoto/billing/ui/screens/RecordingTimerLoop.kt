/*
 * While the state stays Recording, polls the recorder every 80 ms and copies the elapsed seconds
 * and a smoothed input level into Compose state. At 180 seconds it stops the take and reports
 * either the file or an error.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.VoiceRecorder
import kotlinx.coroutines.delay

private suspend fun recordingTimerLoop(
    recorder: VoiceRecorder,
    state: MutableState<RecordingState>,
    elapsed: MutableIntState,
    level: MutableFloatState,
    onRecorded: (java.io.File, Int) -> Unit,
    error: MutableState<String?>,
) {
    while (state.value == RecordingState.Recording) {
        elapsed.intValue = recorder.elapsedSeconds
        // Each tick averages the shown level with the new reading, e.g. 0.8 and 0.2 give 0.5, so
        // the meter moves smoothly.
        level.floatValue = level.floatValue * 0.5f + recorder.level() * 0.5f
        // Recording stops by itself after three minutes.
        if (elapsed.intValue >= 180) {
            val duration = recorder.stop()
            val file = recorder.file
            // Setting Idle ends the while loop after this tick's delay.
            state.value = RecordingState.Idle
            if (duration != null && file != null) onRecorded(file, duration)
            else error.value = "That was too short. Hold the phone close and try again."
        }
        delay(80)
    }
}
