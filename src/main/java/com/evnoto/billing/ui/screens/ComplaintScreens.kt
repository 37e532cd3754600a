/*
 * Builds the customer complaint screens in Compose: a list with a new-complaint card, a call
 * banner and one row per complaint, a bottom sheet for filing a complaint, and the voice-note
 * recorder that the sheet embeds. The sheet keeps the chosen category, both text fields and the
 * finished note (file plus seconds) in its own remembered state. The recorder never stores a note
 * itself; it reports a finished note through onRecorded and a discard through onDiscard, and the
 * sheet passes the note back in. The recorder owns a VoiceRecorder and a preview MediaPlayer, and
 * both are released when it leaves composition. Complaint rows play stored notes and replies
 * through the AppViewModel, which calls back when playback ends.
 */
package com.evnoto.billing.ui.screens

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.R
import com.evnoto.billing.data.Complaint
import com.evnoto.billing.data.VoiceRecorder
import com.evnoto.billing.ui.components.SurfaceCard
import com.evnoto.billing.ui.theme.AppTheme
import com.evnoto.billing.ui.theme.danger
import com.evnoto.billing.ui.theme.dangerContainer
import com.evnoto.billing.ui.components.PulseRings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File

// ====================================================================================
// Complaints, voice-note recording and the call banner
// ====================================================================================
//
//  * File a complaint with a category + voice note (ComplaintDialog)
//  * Record voice notes in ANY language by tapping the mic (VoiceNoteRecorder)
//  * "Call" call-to-action on the complaints screen (CallSupportBanner)
//  * Voice notes and voice replies on each complaint (ComplaintItem)
private val COMPLAINT_CATEGORIES = listOf(
    "NO_INTERNET" to "No internet",
    "SPEED_ISSUE" to "Slow speed",
    "BILLING" to "Billing",
    "OTHER" to "Other"
)

/**
 * Returns the shared list of key-to-label pairs; the sheet builds one chip per pair in this order,
 * and the key, not the label, is what gets submitted as the category.
 */
fun complaintCategories(): List<Pair<String, String>> = COMPLAINT_CATEGORIES

/**
 * Maps a stored category key to its display label by a linear search; any key not in the list,
 * such as "FOO", falls back to the label "Other".
 */
fun complaintCategoryLabel(key: String): String =
    COMPLAINT_CATEGORIES.firstOrNull { it.first == key }?.second ?: "Other"

/** Formats seconds as m:ss. */
fun formatDuration(sec: Int): String = "${sec / 60}:${(sec % 60).toString().padStart(2, '0')}"

// ------------------------------------------------------------------------------------
//  New-complaint entry point
// ------------------------------------------------------------------------------------

/** The customer Complaints screen, starting with the "+ New complaint" card. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewComplaintButton(vm: AppViewModel, onNewComplaint: () -> Unit, onCall: () -> Unit = {}) {
    // The new-complaint card and the call banner are always the first two items, followed by one
    // ComplaintItem per entry of vm.complaints in list order; the card only forwards the tap to
    // onNewComplaint, so opening the sheet is left to the caller.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item {
            Card(onClick = onNewComplaint, modifier = Modifier.fillMaxWidth()) {
                Text("+ New complaint", modifier = Modifier.padding(18.dp), style = MaterialTheme.typography.titleMedium)
            }
        }
        item { CallSupportBanner(onCall = onCall) }
        items(vm.complaints) { complaint -> ComplaintItem(vm, complaint) }
    }
}

/**
 * Shows the new-complaint bottom sheet. The three initial values only seed remembered state on
 * first composition, so changing them while the sheet is showing has no effect. Submit passes the
 * category key, both text fields and the note's file and seconds (both null when there is no note)
 * to vm.submitComplaint.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComplaintDialog(
    vm: AppViewModel,
    onDismiss: () -> Unit,
    initialCategory: String = "NO_INTERNET",
    initialSubject: String = "",
    initialDetails: String = ""
) {
    var category by remember { mutableStateOf(initialCategory) }
    var subject by remember { mutableStateOf(initialSubject) }
    var details by remember { mutableStateOf(initialDetails) }
    // Holds the finished voice note as file plus duration in seconds; null means no note, which
    // also makes the recorder show the mic instead of the preview.
    var recording by remember { mutableStateOf<Pair<File, Int>?>(null) }
    // The text fields start open only when prefilled details are given, so a prefilled complaint
    // shows its text without an extra tap.
    var typeInstead by remember { mutableStateOf(initialDetails.isNotBlank()) }
    // skipPartiallyExpanded opens the sheet fully at once, so the recorder and the Submit row are
    // reachable without dragging the sheet up.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Blank means empty or whitespace only; for example, subject "Router" with details "  " does
    // not count as text.
    val hasText = subject.isNotBlank() && details.isNotBlank()
    // A voice note alone is enough; otherwise both text fields are needed.
    val canSubmit = recording != null || hasText

    // Dismissing by swipe or by an outside tap clears the note before telling the caller, while
    // the Close button below only calls onDismiss.
    ModalBottomSheet(
        onDismissRequest = {
            recording = null
            onDismiss()
        },
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.surface
    ) {
        // The column scrolls so the chips, recorder and both text fields stay reachable when
        // together they are taller than the sheet.
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 8.dp)) {
            Text("New complaint", style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.height(12.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Exactly one chip is selected at a time, because selection compares each key
                // against the single category value; a tap just replaces that value.
                complaintCategories().forEach { (key, label) ->
                    FilterChip(selected = category == key, onClick = { category = key }, label = { Text(label) })
                }
            }
            Spacer(Modifier.height(12.dp))
            // The note flows in a loop: the recorder reports it through onRecorded, the sheet
            // stores it, and passing it back as recording switches the recorder into its preview.
            VoiceNoteRecorder(
                recording = recording,
                onRecorded = { file, seconds -> recording = file to seconds },
                onDiscard = { recording = null }
            )
            // Hiding the text fields keeps whatever was typed, so hidden subject and details still
            // count toward canSubmit and are still submitted.
            TextButton(onClick = { typeInstead = !typeInstead }) {
                Text(if (typeInstead) "Hide text" else "Type instead")
            }
            if (typeInstead) {
                OutlinedTextField(
                    value = subject,
                    onValueChange = { subject = it },
                    label = { Text("Subject") },
                    modifier = Modifier.fillMaxWidth()
                )
                OutlinedTextField(
                    value = details,
                    onValueChange = { details = it },
                    label = { Text("Details") },
                    modifier = Modifier.fillMaxWidth()
                )
            }
            Spacer(Modifier.height(12.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onDismiss) { Text("Close") }
                // The submit call runs before onDismiss so the view model receives the current
                // state values; the button stays disabled until canSubmit holds.
                Button(
                    onClick = {
                        vm.submitComplaint(category, subject, details, recording?.first, recording?.second)
                        onDismiss()
                    },
                    enabled = canSubmit
                ) { Text("Submit") }
            }
        }
    }
}

// ====================================================================================
//  Rich VOICE NOTE recorder — tap mic to talk in any language, playback, discard
// ====================================================================================

/**
 * Records a voice note.
 *
 *  * Shows a **red** indicator, a live mic-level pulse and an elapsed timer
 *    (max 3 minutes) while recording.
 *  * Once recorded, the note can be played back or discarded.
 */
@Composable
fun VoiceNoteRecorder(
    recording: Pair<File, Int>?,
    onRecorded: (File, Int) -> Unit,
    onDiscard: () -> Unit,
    title: String = "Tell us by voice",
    subtitle: String = "Tap the mic and explain the problem in Urdu, Punjabi or any language."
) {
    val context = LocalContext.current
    // remember keeps one VoiceRecorder across recompositions, so the timer's state updates never
    // replace a recorder that is in the middle of a recording.
    val recorder = remember { VoiceRecorder(context) }
    // Kept as a MutableState rather than a delegated var so it can be handed to startRecording,
    // which sets it to Recording on success.
    val state = remember { mutableStateOf(RecorderState.Idle) }
    var elapsedSeconds by remember { mutableIntStateOf(0) }
    var pulse by remember { mutableFloatStateOf(0f) }
    var playing by remember { mutableStateOf(false) }
    // The preview player is kept across taps so a paused note resumes where it stopped instead of
    // restarting from the beginning.
    val preview = remember { mutableStateOf<MediaPlayer?>(null) }
    val errorMessage = remember { mutableStateOf<String?>(null) }

    // Bind the recorder and the preview player to THIS composition: release them on dispose
    // so they can never leak or play on if the dialog/screen leaves composition mid-recording.
    DisposableEffect(Unit) { onDispose { recorder.cancel(); preview.value?.release() } }

    // Runs after the system permission prompt: on grant, recording starts at once; on denial, only
    // an error text is set and state stays Idle.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startRecording(errorMessage, recorder, state)
        else errorMessage.value = "Microphone permission is needed to record a voice note."
    }

    // ---- Live recording indicator: mic-level pulse + elapsed timer ----
    LaunchedEffect(state.value) {
        // Any state other than Recording resets the pulse and the timer, so the next recording
        // starts at 0:00.
        if (state.value != RecorderState.Recording) {
            pulse = 0f
            elapsedSeconds = 0
            return@LaunchedEffect
        }
        // Elapsed time is taken from the clock at start rather than by counting ticks, so slow
        // frames do not make the timer drift; for example, 2,350 ms after start gives 2 seconds.
        val startedAt = System.currentTimeMillis()
        while (state.value == RecorderState.Recording) {
            // The recorder's level is clamped to 0..1 before it drives the pulse scale, so
            // out-of-range readings cannot make the circle grow past its largest size.
            pulse = recorder.level().coerceIn(0f, 1f)
            elapsedSeconds = ((System.currentTimeMillis() - startedAt) / 1000).toInt()
            // At 180 seconds, the 3:00 limit shown in the timer, the note is stopped
            // automatically; setting state to Idle ends this loop, and because the effect is keyed
            // on state, it runs once more into the reset branch.
            if (elapsedSeconds >= 180) {
                // stopNote runs off the main thread here; a null result reports no note, so the
                // recorder simply returns to the mic view.
                val result = withContext(Dispatchers.Default) { recorder.stopNote() }
                state.value = RecorderState.Idle
                if (result != null) onRecorded(result.file, result.durationSeconds)
            }
            // Polling every 100 ms updates the pulse about ten times a second, while the timer
            // text only changes when a whole second has passed.
            delay(100)
        }
    }

    val isRecording = state.value == RecorderState.Recording
    // The background fades over 320 ms between the danger container colour while recording and the
    // surface variant otherwise.
    val background by animateColorAsState(
        if (isRecording) AppTheme.colors.dangerContainer else MaterialTheme.colorScheme.surfaceVariant,
        tween(320),
        label = "recBg"
    )
    Column(
        Modifier.fillMaxWidth().clip(MaterialTheme.shapes.large).background(background).padding(18.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With no note from the parent, the recorder shows the mic. Once the parent passes a note
        // back, it shows the preview instead, whatever the local state is.
        if (recording == null) {
            Text(
                if (isRecording) "Recording… tap to stop" else title,
                color = if (isRecording) AppTheme.colors.danger else MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium
            )
            // While recording, the subtitle becomes a timer against the limit; for example, 75
            // seconds shows "1:15 / 3:00".
            Text(
                if (isRecording) "${formatDuration(elapsedSeconds)} / ${formatDuration(180)}"
                else subtitle,
                modifier = Modifier.padding(top = 2.dp, bottom = 14.dp),
                style = MaterialTheme.typography.bodySmall,
                color = if (isRecording) AppTheme.colors.danger else MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center
            )
            Box(contentAlignment = Alignment.Center) {
                if (isRecording) {
                    // Maps level 0..1 to a scale of 1.0..1.9; for example, level 0.5 gives 1.45.
                    // The spring smooths the jumps between the 100 ms readings.
                    val scale by animateFloatAsState(pulse * 0.9f + 1f, spring(stiffness = 300f), label = "level")
                    Box(
                        Modifier.size(96.dp)
                            .graphicsLayer {
                                scaleX = scale
                                scaleY = scale
                            }
                            .clip(CircleShape)
                            .background(AppTheme.colors.danger.copy(alpha = 0.18f))
                    )
                    PulseRings(color = AppTheme.colors.danger, sizeDp = 130)
                }
                // One button covers three cases: stop while recording, start at once when
                // microphone permission is already granted, or ask for permission first and let
                // the launcher callback start recording.
                FilledIconButton(
                    onClick = {
                        if (isRecording) {
                            // Stopping here runs on the main thread and, as in the timeout path,
                            // reports a note only when the result is non-null.
                            val result = recorder.stopNote()
                            state.value = RecorderState.Idle
                            if (result != null) onRecorded(result.file, result.durationSeconds)
                        } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                            PackageManager.PERMISSION_GRANTED
                        ) {
                            startRecording(errorMessage, recorder, state)
                        } else {
                            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                        }
                    },
                    modifier = Modifier.size(76.dp),
                    colors = IconButtonDefaults.filledIconButtonColors(
                        containerColor = if (isRecording) AppTheme.colors.danger else MaterialTheme.colorScheme.primary,
                        contentColor = Color.White
                    )
                ) {
                    Icon(
                        painterResource(R.drawable.ic_mic),
                        contentDescription = if (isRecording) "Stop recording" else "Record",
                        modifier = Modifier.size(32.dp)
                    )
                }
            }
        } else {
            // Stopped recording — playable preview + discard.
            val (file, seconds) = recording
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                FilledIconButton(
                    onClick = {
                        if (!playing) {
                            // Reuses a paused player if one exists; otherwise it creates one from
                            // the file. MediaPlayer.create returns null when the file cannot be
                            // opened, and then the tap does nothing.
                            val player = preview.value ?: MediaPlayer.create(context, Uri.fromFile(file))
                            if (player != null) {
                                playing = true
                                preview.value = player
                                // A paused player resumes. It is released when playback completes, on
                                // discard or on dispose; the completion callback also clears the flag so
                                // the icon returns to Play.
                                player.setOnCompletionListener {
                                    // The player is released and its reference cleared together,
                                    // so the next Play tap builds a fresh player instead of
                                    // reusing a released one.
                                    it.release()
                                    preview.value = null
                                    playing = false
                                }
                                player.start()
                            }
                        } else {
                            // Pausing keeps the player in preview, so the next tap resumes it
                            // rather than creating a new one.
                            preview.value?.pause()
                            playing = false
                        }
                    },
                    modifier = Modifier.size(52.dp)
                ) {
                    Icon(
                        if (playing) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                        contentDescription = if (playing) "Playing" else "Play"
                    )
                }
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f)) {
                    Text(
                        "Voice note ready",
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Text(
                        "${formatDuration(seconds)} · tap play to listen",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
                // Discard releases the preview before telling the parent, so no audio keeps
                // playing after the recorder switches back to the mic.
                TextButton(
                    onClick = {
                        preview.value?.release()
                        preview.value = null
                        playing = false
                        onDiscard()
                    }
                ) { Text("Discard") }
            }
        }
        // The error text sits below both views and stays until the next start attempt clears it in
        // startRecording.
        errorMessage.value?.let {
            Spacer(Modifier.height(10.dp))
            Text(
                it,
                color = AppTheme.colors.danger,
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center
            )
        }
    }
}

/** Starts the recorder, or shows an error if the microphone can't be opened. */
fun startRecording(errorMessage: MutableState<String?>, recorder: VoiceRecorder, state: MutableState<RecorderState>) {
    // Clears any old error first, so a retry that succeeds leaves no stale message on screen.
    errorMessage.value = null
    // Any exception from start is caught and turned into a message. State becomes Recording only
    // when start returns normally, so the timer loop never runs for a recorder that failed to
    // open.
    runCatching { recorder.start() }
        .onSuccess { state.value = RecorderState.Recording }
        .onFailure { errorMessage.value = "The microphone couldn’t start. Close other apps using it and try again." }
}

/** "Call" call-to-action banner. */
@Composable
fun CallSupportBanner(onCall: () -> Unit, modifier: Modifier = Modifier) {
    // The whole row carries the click, so a tap anywhere on the banner, not only on the round
    // icon, calls onCall.
    Row(
        modifier.fillMaxWidth()
            .clip(MaterialTheme.shapes.large)
            .background(Brush.linearGradient(listOf(Color(0xFF0E7A3E), Color(0xFF22C55E))))
            .clickable(onClick = onCall)
            .padding(18.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            Text("Call Brightwave", color = Color.White, style = MaterialTheme.typography.titleLarge)
            Text(
                "Free call over the internet — talk to our team right now.",
                color = Color.White.copy(alpha = 0.9f),
                style = MaterialTheme.typography.bodySmall
            )
        }
        Spacer(Modifier.width(12.dp))
        Box(
            Modifier.size(56.dp).clip(CircleShape).background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                Icons.Filled.Call,
                contentDescription = "Call Brightwave",
                modifier = Modifier.size(28.dp),
                tint = Color(0xFF0E7A3E)
            )
        }
    }
}

// ====================================================================================
//  Individual complaint row
// ====================================================================================

@Composable
fun ComplaintItem(vm: AppViewModel, complaint: Complaint, modifier: Modifier = Modifier) {
    // Each row shows the category label, then a bubble for the customer's voice note and one for
    // the reply, each only when its path is non-null; a complaint with neither shows just the
    // label.
    SurfaceCard(modifier) {
        Column {
            Text(complaintCategoryLabel(complaint.category), style = MaterialTheme.typography.titleSmall)
            complaint.voicePath?.let { VoiceNoteBubble(vm, it, complaint.voiceSeconds) }
            complaint.replyVoicePath?.let { VoiceReplyBubble(vm, complaint.id, it, complaint.replyVoiceSeconds) }
        }
    }
}

/** Plays a user-recorded voice note. */
@Composable
fun VoiceNoteBubble(vm: AppViewModel, path: String, durationSeconds: Int?) {
    val context = LocalContext.current
    var playing by remember { mutableStateOf(false) }
    Row(
        Modifier.clip(RoundedCornerShape(50))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .clickable {
                // playing is local to this bubble and is set before playback starts. The view
                // model's completion callback clears it, and a second tap stops playback through
                // the view model instead.
                if (playing) {
                    vm.stopVoicePlayback()
                    playing = false
                } else {
                    playing = true
                    vm.playVoiceNote(context, path) { playing = false }
                }
            }
            .padding(start = 6.dp, top = 6.dp, end = 14.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            Modifier.size(28.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primary),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                if (playing) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.White
            )
        }
        Spacer(Modifier.width(8.dp))
        Icon(
            painterResource(R.drawable.ic_mic),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
        Spacer(Modifier.width(4.dp))
        // The duration is optional: for example, 65 seconds shows "Your voice note · 1:05", while
        // null drops the suffix.
        Text(
            if (playing) "Playing…" else "Your voice note${durationSeconds?.let { " · ${formatDuration(it)}" } ?: ""}",
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

// ====================================================================================
//  Voice-note bubbles
// ====================================================================================

/** Voice reply bubble; tap to play the reply. */
@Composable
fun VoiceReplyBubble(vm: AppViewModel, title: String, subtitle: String, durationSeconds: Int?) {
    val context = LocalContext.current
    var playing by remember { mutableStateOf(false) }
    Row(
        Modifier.clip(RoundedCornerShape(50))
            .background(Color(0xFFE6F6EC))
            .clickable {
                // Works like VoiceNoteBubble, but passes its title and subtitle unchanged to
                // vm.playVoiceReply; the completion callback resets the icon and label.
                if (playing) {
                    vm.stopVoicePlayback()
                    playing = false
                } else {
                    playing = true
                    vm.playVoiceReply(context, title, subtitle) { playing = false }
                }
            }
            .padding(start = 6.dp, top = 6.dp, end = 14.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            Modifier.size(28.dp).clip(CircleShape).background(Color(0xFF0E7A3E)),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                if (playing) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.White
            )
        }
        Spacer(Modifier.width(8.dp))
        // As in the note bubble, a null duration drops the suffix; for example, 130 seconds
        // appends " · 2:10".
        Text(
            if (playing) "Playing…" else "Voice reply from Brightwave${durationSeconds?.let { " · ${formatDuration(it)}" } ?: ""}",
            color = Color(0xFF0E5A2E),
            style = MaterialTheme.typography.labelMedium
        )
    }
}
