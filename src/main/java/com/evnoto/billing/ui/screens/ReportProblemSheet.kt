/*
 * Shows a form sheet for reporting a problem. It collects a category chip, an optional typed
 * subject and description, and an optional voice note. All form values live in remembered local
 * state. VoiceNoteRecorder fills or clears the voice pair through its callbacks. The send button
 * passes every value to submitTicket and then calls onDismiss, whether or not the text fields were
 * ever opened. Whether sending is allowed comes only from the caller's canSend, not from checking
 * the fields here.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.ui.components.ActionButton
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.heading
import com.evnoto.billing.ui.theme.title
import java.io.File

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReportProblemSheet(
    vm: AppViewModel, canSend: Boolean, onDismiss: () -> Unit
) {
    // An empty string means no chip is selected. Tapping the selected chip again keeps it
    // selected, since onClick only assigns.
    var category by remember { mutableStateOf("") }
    var subject by remember { mutableStateOf("") }
    var description by remember { mutableStateOf("") }
    var showTyping by remember { mutableStateOf(false) }
    // Holds the recorded file and its length in seconds. It is null until onSaved fires and again
    // after onDelete.
    var voice by remember { mutableStateOf<Pair<File, Int>?>(null) }
    // imePadding lifts the content above the keyboard when a text field is focused. verticalScroll
    // lets the taller form still scroll inside the sheet.
    Column(
        Modifier.padding(start = 24.dp, end = 24.dp, bottom = 32.dp).navigationBarsPadding().imePadding()
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            "Report a problem",
            color = OceanThemeAccessor.currentOceanColors().heading,
            style = MaterialTheme.typography.titleLarge,
        )
        Spacer(Modifier.height(16.dp))
        Text(
            "What’s the problem?",
            color = OceanThemeAccessor.currentOceanColors().title,
            style = MaterialTheme.typography.titleSmall,
        )
        Spacer(Modifier.height(8.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each entry is destructured into the value stored in category and the text shown on
            // the chip.
            for ((key, label) in complaintCategories) {
                FilterChip(
                    selected = category == key,
                    onClick = { category = key },
                    label = { Text(label) })
            }
        }
        Spacer(Modifier.height(16.dp))
        VoiceNoteRecorder(
            voice = voice, onSaved = { file, seconds -> voice = file to seconds }, onDelete = { voice = null })
        Spacer(Modifier.height(12.dp))
        // Once tapped, this button disappears for good, because nothing here sets showTyping back
        // to false.
        if (!showTyping) TextButton(
            onClick = { showTyping = true },
            modifier = Modifier.align(Alignment.CenterHorizontally),
        ) { Text("Write a note") }
        // The fields animate in, but any text typed into them stays in state and is sent.
        AnimatedVisibility(visible = showTyping) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(subject, { subject = it }, Modifier.fillMaxWidth(), label = { Text("Subject") })
                OutlinedTextField(
                    description, { description = it }, Modifier.fillMaxWidth(), label = { Text("Description") })
            }
        }
        Spacer(Modifier.height(20.dp))
        // The label and the send icon switch on whether a voice note exists. Subject and
        // description go out as empty strings if they were never typed.
        ActionButton(
            if (voice != null) "Send voice note" else "Send to Brightwave",
            { vm.submitTicket(category, subject, description, voice); onDismiss() },
            modifier = Modifier.fillMaxWidth(),
            enabled = canSend,
            loading = vm.isBusy(),
            icon = if (voice != null) Icons.Filled.Send else null,
        )
    }
}
