/*
 * Deletes the stored voice file, if there is one, then clears the shared voice state.
 */
package com.evnoto.billing.ui.screens

import java.io.File

class DeleteVoiceFileAction(private val voice: androidx.compose.runtime.MutableState<Pair<*, *>?>) : () -> Unit {
    override fun invoke() {
        val snapshot = voice.value
        (snapshot?.first as File?)?.delete()
        // The state is cleared even when the delete fails.
        voice.value = null
    }
}
