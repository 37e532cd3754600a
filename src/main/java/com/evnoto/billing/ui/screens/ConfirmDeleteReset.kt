package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.Challan

/** Dismisses the delete confirmation by clearing its state. */
private class ConfirmDeleteReset(
    private val confirmDelete: MutableState<Challan?>,
) : () -> Unit {
    override fun invoke() {
        // Null means no challan is awaiting deletion. Repeated calls just write null again.
        confirmDelete.value = null
    }
}
