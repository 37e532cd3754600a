package com.evnoto.billing

import androidx.compose.material3.SnackbarHostState

/** Shows every message the view model emits in the snackbar. */
internal suspend fun AppViewModel.collectSnackbarEffect(snackbar: SnackbarHostState): Unit =
    messages.collect { msg ->
        snackbar.showSnackbar(msg)
    }
