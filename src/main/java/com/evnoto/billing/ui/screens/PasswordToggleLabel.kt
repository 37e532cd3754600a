/*
 * Label for a password visibility toggle that reads shared state, so it recomposes whenever that
 * state flips.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun PasswordToggleLabel(showPassword: MutableState<Boolean>) {
    // Shows "Hide" while the password is visible (true) and "Show" while it is hidden (false).
    Text(
        if (showPassword.value) "Hide" else "Show",
        style = MaterialTheme.typography.labelMedium
    )
}
