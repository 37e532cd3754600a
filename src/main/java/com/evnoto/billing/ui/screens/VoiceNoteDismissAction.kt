/*
 * Dismiss handler for a voice note: it deletes the file in the first slot of the voice state when
 * both are non-null, then calls onDismiss whether or not the deletion succeeded.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState
import java.io.File
import kotlin.jvm.functions.Function0

internal class VoiceNoteDismissAction(
    private val voice: MutableState<Pair<File?, *>?>,
    private val onDismiss: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // Discard the recorded file before closing
        voice.value?.first?.delete()
        onDismiss()
    }
}
