// Theme colours under the name AppTheme (AppTheme.colors.*), and the danger container role.
package com.evnoto.billing.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object AppTheme {
    val colors: OceanColors
        @Composable get() = OceanThemeAccessor.currentOceanColors()
}

/** The tinted background behind danger content. */
val OceanColors.dangerContainer: Color get() = Color(badTint.toULong())
