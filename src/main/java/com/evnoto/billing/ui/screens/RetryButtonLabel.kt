/*
 * Fixed Retry text for a button's RowScope content slot; it takes no data and never changes.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Label-only content for a button's row slot; the button handles the click.
 */
@Composable
fun RowScope.RetryButtonLabel() {
    Text("Retry")
}
