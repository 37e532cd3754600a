package com.evnoto.billing.ui.theme

import android.content.res.Configuration
import androidx.compose.material3.Shapes
import androidx.compose.material3.ColorScheme
import com.evnoto.billing.ui.lightColorScheme
import com.evnoto.billing.ui.Typography
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.platform.LocalConfiguration

import com.evnoto.billing.R

import androidx.compose.material3.darkColorScheme

import androidx.compose.ui.unit.dp

import androidx.compose.ui.text.TextStyle

import androidx.compose.ui.graphics.Color

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

import androidx.compose.ui.unit.sp

/** Light appearance colors. */
val LightOcean: OceanColors = BrandColors.run {
    // Only the ink comes from BrandColors here, so changing BrandColors.primaryDark also changes
    // the light ink, besides its uses in LightScheme.
    OceanColors(
        ink = primaryDark,
        muted = Color(0xFF626E7E),
        line = Color(0xFFDFE6EE),
        ok = Color(0xFF2E7D32),
        okTint = Color(0xFFE8F5E9),
        warn = Color(0xFFA85D00),
        warnTint = Color(0xFFFFF4E0),
        bad = Color(0xFFC2185B),
        badTint = Color(0xFFFCE4EC),
        heroTop = Color(0xFF003B70),
        heroBottom = Color(0xFF0056A3),
    )
}

/** Dark appearance colors. */
val DarkOcean: OceanColors = OceanColors(
    ink = Color(0xFFE6EEF8),
    muted = Color(0xFF8C9EB6),
    line = Color(0xFF1F3250),
    ok = Color(0xFF81C784),
    okTint = Color(0xFF123420),
    warn = Color(0xFFFFB74D),
    warnTint = Color(0xFF3A280C),
    bad = Color(0xFFF472A0),
    badTint = Color(0xFF401226),
    heroTop = Color(0xFF0A2A50),
    heroBottom = Color(0xFF0D3D73),
)

/** Material 3 light color scheme, built from the brand colors. */
val LightScheme: ColorScheme = lightColorScheme(
    BrandColors.primary,
    Color.White,
    Color(0xFFE8F1FB),
    BrandColors.primaryDark,
    BrandColors.primaryDark,
    Color.White,
    Color(0xFFE8F1FB),
    BrandColors.primaryDark,
    BrandColors.warm,
    Color.White,
    Color(0xFFF3F6FA),
    Color(0xFF26303D),
    Color.White,
    Color(0xFF26303D),
    Color(0xFFF3F6FA),
    Color(0xFF626E7E),
    Color.White,
    Color(0xFFC2185B),
    Color.White,
    Color(0xFFFCE4EC),
    Color(0xFF8A1040),
    Color(0xFFC7D2DF),
    Color(0xFFDFE6EE),
    // Bit mask of the parameters left at their defaults.
    271587344,
)

/** The library's default dark colour roles, for the roles [DarkScheme] does not set. */
private val DefaultDarkScheme = darkColorScheme()

/** Material 3 dark color scheme; the remaining roles use the library's token values. */
val DarkScheme: ColorScheme = darkColorScheme(
    Color(0xFF7CC8FF),
    Color(0xFF00315C),
    Color(0xFF12305A),
    Color(0xFFD6EBFF),
    DefaultDarkScheme.inversePrimary,
    Color(0xFFAFCBEA),
    Color(0xFF0E2A4A),
    Color(0xFF16304F),
    Color(0xFFD6EBFF),
    Color(0xFFFFB74D),
    Color(0xFF3A2400),
    DefaultDarkScheme.tertiaryContainer,
    DefaultDarkScheme.onTertiaryContainer,
    Color(0xFF09111F),
    Color(0xFFC4CEDC),
    Color(0xFF0E1A2E),
    Color(0xFFC4CEDC),
    Color(0xFF13223A),
    Color(0xFF8C9EB6),
    Color(0xFF0E1A2E),
    DefaultDarkScheme.inverseSurface,
    DefaultDarkScheme.inverseOnSurface,
    Color(0xFFF472A0),
    Color(0xFF400C22),
    Color(0xFF401226),
    Color(0xFFFFD9E4),
    Color(0xFF30486C),
    Color(0xFF1F3250),
    DefaultDarkScheme.scrim,
)

/** Poppins font family (regular/medium/semibold/bold). */
private val Poppins: FontFamily = FontFamily(
    listOf(
        Font(R.font.poppins_regular, FontWeight.Normal),
        Font(R.font.poppins_medium, FontWeight.Medium),
        Font(R.font.poppins_semibold, FontWeight.SemiBold),
        Font(R.font.poppins_bold, FontWeight.Bold),
    ),
)

/**
 * Every style is set in Poppins; size and lineHeight pass through the same conversion, so
 * makeTextStyle(34, FontWeight.SemiBold, 40, -0.6) gives a 40 line height for a 34 size. The trailing mask
 * tracks which positional arguments are left at defaults, so adding or reordering arguments
 * requires updating it.
 */
fun makeTextStyle(
    size: Int,
    weight: FontWeight,
    lineHeight: Int,
    letterSpacing: Double,
): TextStyle = textStyle(
    size.sp,
    weight,
    Poppins,
    null,
    letterSpacing.sp,
    lineHeight.sp,
    // Bit mask of the parameters left at their defaults.
    16645977,
)

/**
 * Same as makeTextStyle with zero letter spacing, e.g. makeDefaultTextStyle(16, FontWeight.SemiBold, 22) equals
 * makeTextStyle(16, FontWeight.SemiBold, 22, 0.0).
 */
fun makeDefaultTextStyle(size: Int, weight: FontWeight, lineHeight: Int): TextStyle =
    makeTextStyle(size, weight, lineHeight, 0.0)

/** [TextStyle] from its font size, weight, family, feature settings, letter spacing and line height; [mask] is not read. */
private fun textStyle(
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    fontFeatureSettings: String?,
    letterSpacing: TextUnit,
    lineHeight: TextUnit,
    @Suppress("UNUSED_PARAMETER") mask: Int,
): TextStyle = TextStyle(
    fontSize = fontSize,
    fontWeight = fontWeight,
    fontFamily = fontFamily,
    fontFeatureSettings = fontFeatureSettings,
    letterSpacing = letterSpacing,
    lineHeight = lineHeight,
)

/** Typography ladder set in Poppins. */
val OceanType: Typography = Typography(
    makeTextStyle(34, FontWeight.SemiBold, 40, -0.6),
    makeTextStyle(26, FontWeight.SemiBold, 32, -0.4),
    makeTextStyle(22, FontWeight.SemiBold, 28, -0.3),
    makeTextStyle(19, FontWeight.SemiBold, 26, -0.2),
    makeDefaultTextStyle(16, FontWeight.SemiBold, 22),
    makeDefaultTextStyle(14, FontWeight.Medium, 20),
    makeDefaultTextStyle(15, FontWeight.Normal, 23),
    makeDefaultTextStyle(14, FontWeight.Normal, 21),
    makeDefaultTextStyle(12, FontWeight.Normal, 17),
    makeDefaultTextStyle(14, FontWeight.SemiBold, 20),
    makeDefaultTextStyle(12, FontWeight.Medium, 16),
    makeDefaultTextStyle(11, FontWeight.Medium, 14),
    11,
)

/** Numbers use tabular, lining figures. */
val TabularFigures: TextStyle = TextStyle(fontFeatureSettings = "tnum, lnum")

/** Radii scale: 6 / 8 / 12 / 16 / 24. */
val OceanShapes: Shapes = Shapes(
    RoundedCornerShape(6.dp),
    RoundedCornerShape(8.dp),
    RoundedCornerShape(12.dp),
    RoundedCornerShape(16.dp),
    RoundedCornerShape(24.dp),
)

/** Composition local holding the current [OceanColors]; defaults to [LightOcean]. */
val LocalOceanColors = androidx.compose.runtime.staticCompositionLocalOf { LightOcean }

/**
 * Applies the Ocean theme to [content]: provides the matching [OceanColors]
 * through [LocalOceanColors] together with the Material 3 color scheme,
 * shapes and typography. [dark] defaults to the system night mode.
 */
@Composable
fun ApplyOceanTheme(
    dark: Boolean = LocalConfiguration.current.uiMode and
        Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES,
    content: @Composable () -> Unit,
) {
    // The single dark flag selects both the OceanColors and the color scheme below, so the two
    // palettes never mix. Content outside this call gets LightOcean from the factory given to
    // LocalOceanColors.
    androidx.compose.runtime.CompositionLocalProvider(
        LocalOceanColors provides if (dark) DarkOcean else LightOcean,
    ) {
        // Arguments are positional: scheme, shapes, typography, content; swapping them would pass
        // the wrong object.
        MaterialTheme(
            if (dark) DarkScheme else LightScheme,
            OceanShapes,
            OceanType,
            content,
        )
    }
}

/** [ApplyOceanTheme] under the name callers use. */
@Composable
fun OceanTheme(content: @Composable () -> Unit) = ApplyOceanTheme(content = content)

/** Theme values under the names callers use (`OceanTheme.colors`, `OceanTheme.getTabularFigures()`). */
object OceanTheme {
    val colors: OceanColors
        @Composable get() = OceanThemeAccessor.currentOceanColors()

    @JvmStatic
    fun getTabularFigures(): TextStyle = TabularFigures
}
