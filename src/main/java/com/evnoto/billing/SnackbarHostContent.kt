/*
 * Shows snackbars posted to the caller-owned SnackbarHostState.
 */
package com.evnoto.billing

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

@Composable
fun SnackbarHostContent(snackbar: SnackbarHostState) {
    SnackbarHost(hostState = snackbar)
}
