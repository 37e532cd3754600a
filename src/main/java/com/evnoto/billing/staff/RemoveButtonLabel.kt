/*
 * Defines the contents of a remove button: a single "Remove" label drawn in the ocean theme's
 * primary colour.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.primary

/**
 * Used as a RowScope slot, so the text sits inside the button's row layout.
 */
private val RemoveButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Remove", color = OceanThemeAccessor.currentOceanColors.primary)
}
