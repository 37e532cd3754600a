/*
 * Composable that shows only the fixed text "Reference" in the default style.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun ReferenceLabel() {
    Text("Reference")
}
