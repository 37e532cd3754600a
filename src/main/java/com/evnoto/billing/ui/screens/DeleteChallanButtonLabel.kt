/*
 * Composable label for the challan delete button, drawn in the current ocean theme's danger
 * colour.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.danger

object DeleteChallanButtonLabel {
    @Composable
    operator fun invoke() = Text("Delete challan", color = OceanThemeAccessor.currentOceanColors().danger)
}
