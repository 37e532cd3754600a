package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.evnoto.billing.data.VoiceRecorder
import java.io.File

// INTERIM stand-ins for members of ComplaintScreens.kt (customer screens), which is not in the
// build yet; the staff complaint sheet needs them. Delete this file when ComplaintScreens.kt is
// brought into the build.

/** Stand-in for ComplaintScreens.complaintCategoryLabel (same categories). */
fun complaintCategoryLabel(key: String): String = listOf(
    "NO_INTERNET" to "No internet",
    "SPEED_ISSUE" to "Slow speed",
    "BILLING" to "Billing",
    "OTHER" to "Other",
).firstOrNull { it.first == key }?.second ?: "Other"

/** Stand-in for ComplaintScreens.VoiceNoteRecorder: record, stop, then discard or keep the note. */
@Composable
fun VoiceNoteRecorder(
    recording: Pair<File, Int>?,
    onRecorded: (File, Int) -> Unit,
    onDiscard: () -> Unit,
    title: String = "Tell us by voice",
    subtitle: String = "Tap the mic and explain the problem in Urdu, Punjabi or any language.",
) {
    val context = LocalContext.current
    val recorder = remember { VoiceRecorder(context) }
    val active = remember { mutableStateOf<File?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    DisposableEffect(Unit) { onDispose { if (active.value != null) recorder.cancel() } }
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(title, style = MaterialTheme.typography.titleSmall)
        Text(subtitle, style = MaterialTheme.typography.bodySmall)
        when {
            recording != null -> Row {
                Text("Recorded ${recording.second / 60}:${(recording.second % 60).toString().padStart(2, '0')}")
                TextButton(onClick = onDiscard) { Text("Discard") }
            }
            active.value != null -> OutlinedButton(onClick = {
                val file = active.value
                active.value = null
                val seconds = recorder.stop()
                if (file != null && seconds != null) onRecorded(file, seconds) else error.value = "Nothing was recorded."
            }) { Text("Stop") }
            else -> OutlinedButton(onClick = {
                error.value = null
                active.value = runCatching { recorder.start() }.getOrElse { error.value = "Couldn't start recording."; null }
            }) { Text("Record") }
        }
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
    }
}
