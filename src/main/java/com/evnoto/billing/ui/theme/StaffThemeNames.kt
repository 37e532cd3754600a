package com.evnoto.billing.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

// Theme names the staff screens use.

/** Figures of equal width for numbers (see [TabularFigures]). */
val NumericStyle: TextStyle get() = TabularFigures

/** Colours under the names the staff complaint screens use, from the current [OceanColors]. */
class AppColors(
    val blue: Color,
    val ink: Color,
    val slate: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val accent: Color,
)

object AppTheme {
    val colors: AppColors
        @Composable get() = OceanThemeAccessor.currentOceanColors().let {
            AppColors(
                blue = it.primary,
                ink = it.textPrimary,
                slate = it.textSecondary,
                textPrimary = it.textPrimary,
                textSecondary = it.textSecondary,
                accent = it.accent,
            )
        }
}
