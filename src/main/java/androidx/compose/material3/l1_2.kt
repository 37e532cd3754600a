// androidx.compose.material3.ColorScheme (r = primary, v = surface, x = surfaceVariant; colors as packed Long; j = onPrimaryContainer, m = onSurfaceVariant, s = primaryContainer as Color)
package androidx.compose.material3

import androidx.compose.ui.graphics.Color

typealias l1_2 = ColorScheme

/** ColorScheme(primary … scrim); the roles added later keep darkColorScheme's values */
fun l1_2(
    primary: Color, onPrimary: Color, primaryContainer: Color, onPrimaryContainer: Color, inversePrimary: Color,
    secondary: Color, onSecondary: Color, secondaryContainer: Color, onSecondaryContainer: Color,
    tertiary: Color, onTertiary: Color, tertiaryContainer: Color, onTertiaryContainer: Color,
    background: Color, onBackground: Color, surface: Color, onSurface: Color, surfaceVariant: Color,
    onSurfaceVariant: Color, surfaceTint: Color, inverseSurface: Color, inverseOnSurface: Color,
    error: Color, onError: Color, errorContainer: Color, onErrorContainer: Color,
    outline: Color, outlineVariant: Color, scrim: Color,
    @Suppress("UNUSED_PARAMETER") marker: Unit = Unit,
): ColorScheme = darkColorScheme(
    primary = primary, onPrimary = onPrimary, primaryContainer = primaryContainer,
    onPrimaryContainer = onPrimaryContainer, inversePrimary = inversePrimary,
    secondary = secondary, onSecondary = onSecondary, secondaryContainer = secondaryContainer,
    onSecondaryContainer = onSecondaryContainer, tertiary = tertiary, onTertiary = onTertiary,
    tertiaryContainer = tertiaryContainer, onTertiaryContainer = onTertiaryContainer,
    background = background, onBackground = onBackground, surface = surface, onSurface = onSurface,
    surfaceVariant = surfaceVariant, onSurfaceVariant = onSurfaceVariant, surfaceTint = surfaceTint,
    inverseSurface = inverseSurface, inverseOnSurface = inverseOnSurface, error = error, onError = onError,
    errorContainer = errorContainer, onErrorContainer = onErrorContainer, outline = outline,
    outlineVariant = outlineVariant, scrim = scrim,
)

fun ColorScheme.r(): Long = primary.value.toLong()

fun ColorScheme.v(): Long = surface.value.toLong()

fun ColorScheme.x(): Long = surfaceVariant.value.toLong()

fun ColorScheme.j(): Color = onPrimaryContainer

fun ColorScheme.m(): Color = onSurfaceVariant

fun ColorScheme.s(): Color = primaryContainer
