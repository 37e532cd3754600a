/*
 * Shows a text button whose click handler is built from the shared sign-out confirmation state.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.material3.TextButton

class ConfirmSignOutContent(private val confirmSignOut: androidx.compose.runtime.MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        // Keyed on the state, so recompositions reuse one handler unless the state object changes.
        val onDismissRequest = androidx.compose.runtime.remember(confirmSignOut) { ConfirmSignOutDismiss(confirmSignOut) }
        TextButton(onDismissRequest) { ConfirmSignOutButtonLabel() }
    }
}
