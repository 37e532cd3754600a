/*
 * Writes each new notes string into the given mutable state, replacing its previous value.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

private class NotesChangeHandler(private val notes: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        notes.value = it
    }
}
