/*
 * Supplies the Retry label for a row-scoped button content slot.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object RetryButton {
    @Composable
    operator fun RowScope.invoke() {
        Text(text = "Retry")
    }
}
