/*
 * Renders the editable subject and description fields, each bound two-way to its own
 * `MutableState`. A shared `listeningField` state marks which field voice input is filling, and
 * that field's label changes to "Listening…".
 */
package com.evnoto.billing.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun AnimatedVisibilityScope.FormFieldsContent(
    subject: MutableState<String>,
    description: MutableState<String>,
    listeningField: MutableState<ListeningField?>,
) {
    Column {
        // Each keystroke is written straight back into `subject`, so the caller's state always
        // holds the current text.
        OutlinedTextField(
            value = subject.value,
            onValueChange = { subject.value = it },
            modifier = Modifier.fillMaxWidth(),
            // The label reflects whether voice input is currently filling this field.
            label = { Text(if (listeningField.value == ListeningField.Subject) "Listening…" else "Subject") },
            placeholder = { Text("Short title") },
            singleLine = true,
            shape = MaterialTheme.shapes.medium,
        )
        // A fixed 12dp gap separates the single-line subject field from the taller description
        // field.
        Spacer(Modifier.height(12.dp))
        // The description field mirrors the subject field's label switch for
        // `ListeningField.Description`, starts at least four lines tall, and is not limited to one
        // line. When `listeningField` is null, both fields show their normal labels.
        OutlinedTextField(
            value = description.value,
            onValueChange = { description.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(if (listeningField.value == ListeningField.Description) "Listening…" else "Description") },
            placeholder = { Text("Details") },
            minLines = 4,
            shape = MaterialTheme.shapes.medium,
        )
    }
}
