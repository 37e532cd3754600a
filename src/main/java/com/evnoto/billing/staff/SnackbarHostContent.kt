package com.evnoto.billing.staff

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

// Snackbar host
@Composable fun SnackbarHostContent(snackbar: SnackbarHostState) = SnackbarHost(snackbar)
