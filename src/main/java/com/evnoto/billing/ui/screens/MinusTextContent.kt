/*
 * Shows a single minus sign character in the theme's titleLarge text style.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun MinusTextContent() {
    Text("−", style = MaterialTheme.typography.titleLarge)
}
