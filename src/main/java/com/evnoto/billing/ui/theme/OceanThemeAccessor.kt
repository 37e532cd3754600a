/*
 * Reads the current OceanColors from LocalOceanColors, either inside a composable or, for callers
 * that hold a Composer, through that Composer directly. Every property below is a composable alias
 * of the same read. The opt-in is needed because Composer.consume is internal Compose API.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.evnoto.billing.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object OceanThemeAccessor {
    /** The current [OceanColors], read with an explicit composer. */
    fun currentOceanColors(composer: Composer): OceanColors {
        // The start and end calls must pair up; returning between them would leave the composer's
        // groups unbalanced.
        composer.startReplaceableGroup(1171296551)
        val colors = composer.consume(LocalOceanColors)
        composer.endReplaceableGroup()
        return colors
    }

    /** The current [OceanColors]. */
    @Composable
    fun currentOceanColors(): OceanColors = LocalOceanColors.current

    val colors: OceanColors
        @Composable get() = currentOceanColors()

    val currentOceanColors: OceanColors
        @Composable get() = currentOceanColors()

    val current: OceanColors
        @Composable get() = currentOceanColors()

    val textSecondary: Color
        @Composable get() = currentOceanColors().textSecondary

    val headerTitleColor: Color
        @Composable get() = currentOceanColors().textPrimary

    @Composable
    fun settledAmountColor(): Color = currentOceanColors().success
}
