/*
 * Keeps the current recording (a file paired with an Int, or null), the record and discard
 * callbacks and the idle texts, and passes them unchanged to VoiceNoteRecorder when invoked.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import java.io.File

class VoiceRecorderContent(
    private val recorded: Pair<File, Int>?,
    private val onRecorded: (File, Int) -> Unit,
    private val onDiscard: () -> Unit,
    private val idleTitle: String,
    private val idleHint: String,
) {
    @Composable operator fun invoke() {
        VoiceNoteRecorder(recorded, onRecorded, onDiscard, idleTitle, idleHint)
    }
}
