/*
 * A composable object that fills its column with a fixed empty state: an icon from comingSoonIcon
 * and a set title and message.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.evnoto.billing.ui.components.EmptyState

internal object PackagesComingSoon {
    /**
     * Renders a fixed empty state; the text depends on no data.
     */
    @Composable operator fun invoke(panel: ColumnScope) {
        EmptyState(comingSoonIcon(), "Packages coming soon", "Northwind is setting up its service areas. Please check back shortly.")
    }
}
