/*
 * Builds the scrollable staff view of one complaint: a header, the customer contact card, the
 * description, the customer's voice note and earlier voice replies, a voice-reply recorder, a note
 * with status buttons, and a hand-back button. Three MutableState holders from the caller carry
 * the state: complaint, notes and recorded. The sheet reads them and writes back to them, so
 * changing any of them recomposes it. Server actions run as viewModel suspend calls launched in
 * the given scope. Only their onSuccess branch touches state, so a failed call leaves the sheet as
 * it was.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.data.StaffComplaint
import com.evnoto.billing.ui.components.ActionButton
import com.evnoto.billing.ui.components.SurfaceCard
import com.evnoto.billing.ui.components.formatDate
import com.evnoto.billing.ui.screens.VoiceNoteRecorder
import com.evnoto.billing.ui.screens.labelFor
import com.evnoto.billing.ui.theme.AppTheme
import com.evnoto.billing.ui.theme.accent
import com.evnoto.billing.ui.theme.blue
import com.evnoto.billing.ui.theme.slate
import com.evnoto.billing.ui.theme.textPrimary
import com.evnoto.billing.ui.theme.textSecondary
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * This is a ColumnScope extension so it can sit inside the caller's column. The id argument, not
 * complaint.value, keys the voice rows and every viewModel call.
 */
@Composable
internal fun ColumnScope.ComplaintDetailSheet(
    id: String,
    complaint: MutableState<StaffComplaint>,
    notes: MutableState<String>,
    recorded: MutableState<Pair<File, Int>?>,
    onDismiss: () -> Unit,
    onOpenCustomer: (String) -> Unit,
    onCall: (String?, String?, String?) -> Unit,
    viewModel: StaffViewModel,
    scope: CoroutineScope,
) {
    // This is a snapshot of the holder for this composition. Writing a fresh complaint into the
    // holder triggers recomposition with a new snapshot.
    val c = complaint.value
    // The category label is used twice: as the title when there is no subject, and in the
    // category/date line below.
    val category = labelFor(c.category)
    Column(
        Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp)
            .padding(bottom = 32.dp)
            .navigationBarsPadding(),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null ticket number shows as empty text. The weight(1f) pushes the status chip to
            // the row's end.
            Text(
                c.ticketNumber ?: "",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.labelLarge,
                color = AppTheme.colors.blue,
            )
            // The raw status string is turned into a chip model before it is shown.
            showStatusChip(toStatusChipModel(c.status))
        }
        // When subject is null the category label becomes the title, so the title line is never
        // missing.
        Text(
            c.subject ?: category,
            modifier = Modifier.padding(top = 6.dp),
            style = MaterialTheme.typography.titleLarge,
            color = AppTheme.colors.textPrimary,
        )
        Text(
            "$category · ${formatDate(c.createdAt)}",
            style = MaterialTheme.typography.bodySmall,
            color = AppTheme.colors.slate,
        )
        Spacer(Modifier.height(14.dp))
        // Customer contact.
        SurfaceCard {
            // The panel built from the complaint holder is invoked with the card's receiver, so it
            // renders inside the SurfaceCard.
            ComplaintPanelContent(
                complaint,
                onDismiss = onDismiss,
                onOpenCustomer = onOpenCustomer,
                onCall = onCall,
            )(this)
        }
        // Null or blank descriptions skip both the spacer and the text. The !! below relies on
        // this check.
        if (!c.description.isNullOrBlank()) {
            Spacer(Modifier.height(14.dp))
            Text(
                c.description!!,
                style = MaterialTheme.typography.bodyLarge,
                color = AppTheme.colors.textPrimary,
            )
        }
        // hasVoiceNote is nullable, and null is treated the same as false.
        if (c.hasVoiceNote == true) {
            Spacer(Modifier.height(12.dp))
            // The "note-" key prefix keeps the customer's note apart from the "reply-" rows. The
            // source is requested through a lambda, not fetched here.
            showVoiceNoteRow(
                title = "Customer's voice note",
                seconds = c.voiceNoteSeconds,
                key = "note-$id",
                request = { viewModel.voiceNoteSource(id) },
            )
        }
        if (!c.voiceReplies.isNullOrEmpty()) {
            Spacer(Modifier.height(14.dp))
            Text(
                "Voice replies sent",
                style = MaterialTheme.typography.labelLarge,
                color = AppTheme.colors.slate,
            )
            // Each stored reply gets its own row. A reply with no adminName is titled "Bluewater ·
            // " followed by its formatted date.
            for (reply in c.voiceReplies!!) {
                Spacer(Modifier.height(8.dp))
                showVoiceNoteRow(
                    title = "${reply.adminName ?: "Bluewater"} · ${formatDate(reply.createdAt)}",
                    seconds = reply.seconds,
                    key = "reply-${reply.id}",
                    request = { viewModel.voiceReplySource(id, reply.id) },
                )
            }
        }
        Spacer(Modifier.height(20.dp))
        // Voice reply.
        Text(
            "Reply with a voice note",
            style = MaterialTheme.typography.titleSmall,
            color = AppTheme.colors.textPrimary,
        )
        Text(
            "The customer hears it in their app.",
            style = MaterialTheme.typography.bodySmall,
            color = AppTheme.colors.slate,
            modifier = Modifier.padding(bottom = 8.dp),
        )
        // Recording stores the file and its length in seconds. Discarding sets the holder to null,
        // which hides the send button below.
        VoiceNoteRecorder(recording = recorded.value, onRecorded = { file, seconds -> recorded.value = file to seconds }, onDiscard = { recorded.value = null }, title = "Record a reply", subtitle = "Tap the mic, speak to the customer, then listen and send.")
        // The send button shows only while a recording is held.
        recorded.value?.let { (file, seconds) ->
            Spacer(Modifier.height(8.dp))
            // The spinner follows viewModel.isBusy, which is shared with the status buttons.
            ActionButton(
                "Send voice reply",
                onClick = {
                    scope.launch {
                        // On success the returned complaint replaces the holder, so the new reply
                        // appears in the list, and the recording is cleared. On failure the
                        // recording stays for another try.
                        viewModel.reply(id, file, seconds).onSuccess { fresh ->
                            complaint.value = fresh
                            recorded.value = null
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                loading = viewModel.isBusy,
            )
        }
        Spacer(Modifier.height(20.dp))
        // Note and status change.
        OutlinedTextField(
            value = notes.value,
            onValueChange = { notes.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = NoteLabel,
            minLines = 2,
            shape = MaterialTheme.shapes.medium,
        )
        Spacer(Modifier.height(12.dp))
        Text(
            "Update status",
            style = MaterialTheme.typography.titleSmall,
            color = AppTheme.colors.textPrimary,
        )
        Spacer(Modifier.height(8.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each pair maps a server status code to its button label.
            for (status in listOf("IN_PROGRESS" to "In progress", "RESOLVED" to "Resolved", "REJECTED" to "Reject")) {
                // A button is disabled while busy or when the complaint already has that status.
                // For example, an IN_PROGRESS complaint leaves only Resolved and Reject active.
                OutlinedButton(
                    onClick = {
                        scope.launch {
                            // The note text goes along with the status change and is cleared only
                            // when the call succeeds.
                            viewModel.updateStatus(id, status.first, notes.value).onSuccess { fresh ->
                                notes.value = ""
                                complaint.value = fresh
                            }
                        }
                    },
                    enabled = !viewModel.isBusy && c.status != status.first,
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(horizontal = 4.dp, vertical = 10.dp),
                ) { Text(status.second) }
            }
        }
        // Handing back is offered only for OPEN or IN_PROGRESS complaints. onDismiss is passed on
        // to the hand-back call.
        if (c.status == "OPEN" || c.status == "IN_PROGRESS") {
            // Unlike the other actions, this call is not launched in scope here. It gets the id
            // and onDismiss directly.
            Button(
                onClick = { viewModel.handBack(id, onDismiss) },
                modifier = Modifier.padding(top = 4.dp),
            ) { HandBackButtonText() }
        }
    }
}
