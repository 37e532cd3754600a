/*
 * Thin wrapper that renders the given string as plain Text.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

@Composable
fun TextLabelContent(text: String) {
    Text(text)
}
