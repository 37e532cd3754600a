/*
 * Shows the given label as plain text with default styling.
 */
package com.evnoto.billing.staff

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun LabelTextContent(label: String) {
    Text(label)
}
