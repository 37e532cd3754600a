/*
 * Renders one label in the theme's small title style, deferred until the object is invoked inside
 * composition.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class LabelTextContent(
    private val label: String,
) {
    @Composable
    operator fun invoke() {
        Text(text = label, style = MaterialTheme.typography.titleSmall)
    }
}
