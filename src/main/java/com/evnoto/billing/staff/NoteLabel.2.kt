package com.evnoto.billing.staff

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun NoteLabel() {
    // Plain text in the default style, with no theme colour applied.
    Text("Note (optional)")
}
