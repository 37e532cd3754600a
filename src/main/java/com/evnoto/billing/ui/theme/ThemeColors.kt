// Colour roles read under the name ThemeColors (the top bar's title colour).
package com.evnoto.billing.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Its only role, titleColor, reads the ink slot. ChallanThemeNames adds heading to this object,
 * and heading reads the same slot.
 */
object ThemeColors {
    /** The top bar title colour. */
    val titleColor: Color
        @Composable get() = OceanThemeAccessor.currentOceanColors().textPrimary
}
