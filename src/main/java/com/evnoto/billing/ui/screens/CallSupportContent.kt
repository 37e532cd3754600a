/*
 * Private composable that only forwards its modifier and call callback to CallSupportButton.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable private fun CallSupportContent(modifier: Modifier = Modifier, onCall: () -> Unit) {
    CallSupportButton(modifier = modifier, onCall = onCall)
}
