/*
 * Composable slot that places a SnackbarHost for the given state. Snackbars shown through that
 * state are drawn wherever this slot is invoked.
 */
package com.evnoto.billing.staff

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class SnackbarHostSlot(private val snackbar: SnackbarHostState) {
    @Composable
    operator fun invoke() {
        // Messages appear only when shown through this same SnackbarHostState.
        SnackbarHost(hostState = snackbar)
    }
}
