package com.evnoto.billing.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Label for the optional notes field. */
@Composable
internal fun NotesInputContent() {
    // Static label only; nothing here reads or holds the notes value.
    Text("Anything else? (optional)")
}
