/*
 * Shows a single large label that prompts the user to allow the app to run in the background.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun BackgroundPermissionContent() {
    Text(
        text = "Calls not ringing? Allow Brightline to run in the background",
        style = MaterialTheme.typography.labelLarge,
    )
}
