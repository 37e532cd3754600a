// Colour names read under AppTheme.currentColors() (the complaints panel) and ThemeColors.heading.
package com.evnoto.billing.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun AppTheme.currentColors(): OceanColors = OceanThemeAccessor.currentOceanColors()

/** The heading colour under ThemeColors (the notifications sheet title). */
val ThemeColors.heading: Color
    @Composable get() = OceanThemeAccessor.currentOceanColors().heading
