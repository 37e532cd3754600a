package com.evnoto.billing.ui.screens

import java.io.File
import k4.o

class DeleteVoiceFileAction(private val voice: androidx.compose.runtime.MutableState<k4.f_2<*, *>?>) : () -> Unit {
    override fun invoke() {
        val snapshot = voice.value
        (snapshot?.o as File?)?.delete()
        // Cleared even when no file was attached or the delete failed.
        voice.value = null
    }
}
