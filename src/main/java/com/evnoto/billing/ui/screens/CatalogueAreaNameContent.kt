/*
 * Shows a catalogue area's name, falling back to an empty string when the name is null.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

@Composable
fun CatalogueAreaNameContent(area: com.evnoto.billing.data.CatalogueArea) {
    Text(area.name ?: "")
}
