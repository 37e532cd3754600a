/*
 * Draws the dialog's keep button, whose click goes to a ConfirmDeleteReset built over the shared
 * confirmDelete flag, with its label taken from DeleteDialogLabels.keepItLabel.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class ConfirmDeleteDialogContent(
    private val confirmDelete: MutableState<Boolean>,
) {
    @Composable operator fun invoke() {
        // Keyed on the state object, so the same handler instance is reused across recompositions
        // until a different state is passed.
        val onDismiss = remember(confirmDelete) { ConfirmDeleteReset(confirmDelete) }
        TextButton(
            onClick = onDismiss,
            content = DeleteDialogLabels.keepItLabel,
        )
    }
}
