package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState

/** Dismisses the delete confirmation by clearing its state. */
private class ConfirmDeleteReset(
    private val confirmDelete: MutableState<StoredCaller?>,
) : () -> Unit {
    override fun invoke() {
        // Null means no caller is awaiting deletion. Repeated calls just write null again.
        confirmDelete.value = null
    }
}
