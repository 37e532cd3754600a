/*
 * Field label that reads the recorded-note state, so the short title is marked optional once a
 * note is recorded.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ShortTitleLabel(
    private val voice: MutableState<RecordedNote?>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Reading voice.value during composition makes the label recompose when a note is set or
        // cleared.
        Text(if (voice.value == null) "Short title" else "Short title (optional)")
    }
}
