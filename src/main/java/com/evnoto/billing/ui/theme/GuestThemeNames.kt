/*
 * Adds the colour names the guest screens use, each derived from a slot of the current OceanColors
 * or from the fixed BrandColors palette. copy(alpha) replaces the alpha rather than multiplying
 * it, so both derived text colours are always 75% opaque, whatever alpha the muted slot has.
 */
package com.evnoto.billing.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Theme names the guest screens read (speed test, plan cards, request panels); each hands on to
// OceanColors / BrandColors.

/** Third-level text: captions, units and tick labels. */
val OceanColors.textTertiary: Color get() = Color(muted.toULong()).copy(alpha = 0.75f)
/**
 * This is the same value as textTertiary.
 */
val OceanColors.faint: Color get() = Color(muted.toULong()).copy(alpha = 0.75f)

/** Unfilled track of gauges and progress arcs. */
val OceanColors.track: Color get() = Color(line.toULong())

/** Brand colours under their capitalised names. */
val BrandColors.Primary: Color get() = primary
/**
 * Secondary maps to accentLight and Accent maps to warm, not to members with matching names.
 */
val BrandColors.Secondary: Color get() = accentLight
val BrandColors.Accent: Color get() = warm

/** The current [OceanColors] under the AppTheme name. */
object AppTheme {
    val colors: OceanColors
        @Composable get() = OceanThemeAccessor.currentOceanColors()

    /**
     * This reads the muted slot, so it equals colors.textSecondary.
     */
    val muted: Color
        @Composable get() = OceanThemeAccessor.currentOceanColors().textSecondary
}

/** The current [OceanColors] under the BrandThemeAccessor name. */
object BrandThemeAccessor {
    @Composable
    fun currentColors(): OceanColors = OceanThemeAccessor.currentOceanColors()
}

/** The spectrum pink of the brand palette (back arrow tint). */
val OceanColors.spectrumPink: Color get() = BrandColors.spectrumPink
