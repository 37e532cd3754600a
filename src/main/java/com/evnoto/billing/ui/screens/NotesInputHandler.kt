/*
 * Value-change callback that writes each new input string straight into the shared notes state.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState

class NotesInputHandler(
    private val notes: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) { notes.value = it; }
}
