/*
 * Labels a decline button with "Decline", drawn in the current ocean theme's text colour.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.text

/**
 * As a RowScope extension, it can only be called inside a Row, such as a button's content.
 */
@Composable
internal fun RowScope.DeclineButtonLabel() {
    Text("Decline", color = OceanThemeAccessor.currentOceanColors().text)
}
