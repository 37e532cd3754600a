/*
 * Emits a fixed text label, and its RowScope receiver means it can only be called from row content
 * lambdas.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

@Composable
fun RowScope.ChooseAnotherButtonContent() {
    Text("Choose another")
}
