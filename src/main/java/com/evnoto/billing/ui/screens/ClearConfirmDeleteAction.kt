/*
 * Callback that resets the shared confirm-delete state to null when invoked.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState

private class ClearConfirmDeleteAction(
    private val confirmDelete: MutableState<Int?>,
) : () -> Unit {
    override fun invoke() {
        confirmDelete.value = null
    }
}
