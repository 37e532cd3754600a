/*
 * Shows ConnectionScreen with the given view model and dismiss callback, adding nothing else.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import com.evnoto.billing.AppViewModel

@Composable
fun DismissableWrapper(vm: AppViewModel, onDismiss: () -> Unit) {
    ConnectionScreen(vm, onDismiss)
}
