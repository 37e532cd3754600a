/*
 * Exposes the current OceanColors, read from LocalOceanColors through OceanThemeAccessor, under
 * the names that the challan sheets, the complaints panel and the notifications title call.
 * Nothing is cached: each getter reads the composition local when it is called, so it must run
 * during composition and follows the nearest provided scheme.
 */
package com.evnoto.billing.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Theme names the challan sheets read (AppThemeAccessor); each hands on to OceanColors.

/** The current [OceanColors] as the colour roles the challan sheets read. */
object AppThemeAccessor {
    @Composable
    fun titleColor(): Color = OceanThemeAccessor.currentOceanColors().textPrimary

    @Composable
    fun currentColors(): AppColorRoles = AppColorRoles(OceanThemeAccessor.currentOceanColors())

    /**
     * Each read builds a new AppColorRoles around the colours current at that moment.
     */
    val currentAppColors: AppColorRoles
        @Composable get() = currentColors()
}

/** Text roles of [colors] as colours. */
class AppColorRoles(private val colors: OceanColors) {
    /**
     * These read the OceanColors captured when the object was built, so an instance kept past a
     * theme change keeps giving the old colours.
     */
    val text: Color get() = colors.textPrimary
    val ink: Color get() = colors.textPrimary
    val textMuted: Color get() = colors.textMuted
    val inkSoft: Color get() = colors.inkSoft
}

// Colour names read under AppTheme.currentColors() (the complaints panel) and ThemeColors.heading.

@Composable
fun AppTheme.currentColors(): OceanColors = OceanThemeAccessor.currentOceanColors()

/** The heading colour under ThemeColors (the notifications sheet title). */
val ThemeColors.heading: Color
    @Composable get() = OceanThemeAccessor.currentOceanColors().heading
