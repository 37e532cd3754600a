/*
 * Renders one string as a Text with the default style.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun PlainLabelText(label: String) {
    // Shows the given label as-is, with no formatting or fallback.
    Text(label)
}
