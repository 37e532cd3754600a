/*
 * Composable label that always shows the fixed text CNIC.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object CnicLabelContent {
    @Composable
    operator fun invoke() {
        Text("CNIC")
    }
}
