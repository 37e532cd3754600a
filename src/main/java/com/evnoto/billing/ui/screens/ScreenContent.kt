/*
 * Shows a Retry text button whose click runs a ViewModelAction built with 0 and the view model.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.evnoto.billing.AppViewModel

@Composable
internal fun ScreenContent(vm: AppViewModel) {
    TextButton(onClick = ViewModelAction(0, vm)) { Text("Retry") }
}
