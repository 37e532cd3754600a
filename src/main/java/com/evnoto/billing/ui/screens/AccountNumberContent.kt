/*
 * Shows a fixed account-number string as a single Text composable.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

@Composable
fun AccountNumberContent() {
    Text("37405-1234567-1")
}
