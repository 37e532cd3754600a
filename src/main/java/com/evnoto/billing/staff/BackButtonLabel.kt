/*
 * Shows the fixed English word Back, written directly in code rather than read from string
 * resources.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Label only; the RowScope receiver lets it sit inside a row-scoped slot such as button content.
 */
@Composable
private fun RowScope.BackButtonLabel() {
    Text("Back")
}
