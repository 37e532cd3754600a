package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import y.k

class ConfirmSignOutContent(private val confirmSignOut: androidx.compose.runtime.MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        // Keyed on the state, so the dismiss handler is rebuilt only when that state object
        // changes.
        val onDismissRequest = androidx.compose.runtime.remember(confirmSignOut) { ConfirmSignOutDismiss(confirmSignOut) }
        y.f1_2.k(onDismissRequest) { ConfirmSignOutButtonLabel() }
    }
}
