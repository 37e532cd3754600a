/*
 * Text-change handler for a notes field that writes each new value straight into the held state.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

/**
 * Stores each edit exactly as typed, with no trimming or length limit.
 */
internal class NotesEditHandler(private val notes: MutableState<String>) : (String) -> Unit {
    override fun invoke(s: String) { notes.value = s }
}
