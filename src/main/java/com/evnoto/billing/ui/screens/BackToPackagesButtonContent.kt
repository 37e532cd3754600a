/*
 * Shows the fixed "Back to packages" text, as a RowScope extension so it fits a button's content
 * slot.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object BackToPackagesButtonContent {
    @Composable operator fun RowScope.invoke() {
        Text("Back to packages")
    }
}
