/*
 * Shows each message from the view model as a snackbar, one after another.
 */
package com.evnoto.billing.staff

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/** Backend messages (saved / error) surface as snackbars. */
@Composable
fun SnackbarEventCollector(vm: StaffViewModel, snackbar: SnackbarHostState) {
    // The effect is keyed on Unit, so collection starts once and runs for this composable's
    // lifetime.
    LaunchedEffect(Unit) {
        vm.messages.collect { message ->
            snackbar.showSnackbar(message)
        }
    }
}
