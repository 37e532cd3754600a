/*
 * Composable that shows only the fixed text "Username or customer code".
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun UsernameLabel() {
    Text("Username or customer code")
}
