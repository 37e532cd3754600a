/*
 * Stores the recorded file and its length in seconds as one pair in the given state, replacing any
 * earlier recording.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState
import java.io.File

private class RecordedFileHandler(private val recorded: MutableState<Pair<File, Int>?>) : (File, Int) -> Unit {
    override fun invoke(file: File, seconds: Int) {
        recorded.value = file to seconds
    }
}
