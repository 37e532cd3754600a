/*
 * Supplies the text for a row-scoped button content slot, labelled for deleting a challan and
 * tinted with the theme's danger color.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.evnoto.billing.ui.theme.AppTheme
import com.evnoto.billing.ui.theme.danger

internal object DeleteChallanButton {
    @Composable
    operator fun RowScope.invoke() {
        Text("Delete this challan", color = AppTheme.colors.danger)
    }
}
