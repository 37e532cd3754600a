// androidx.compose.material3.ColorSchemeKt (a = LocalColorScheme, c = lightColorScheme)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.compose.material3

import androidx.compose.ui.graphics.Color

object m1_2 {
    val a get() = LocalColorScheme

    /** lightColorScheme with inversePrimary, tertiaryContainer, onTertiaryContainer, inverseSurface, inverseOnSurface and scrim left at defaults (the given mask) */
    fun c(
        primary: Color, onPrimary: Color, primaryContainer: Color, onPrimaryContainer: Color,
        secondary: Color, onSecondary: Color, secondaryContainer: Color, onSecondaryContainer: Color,
        tertiary: Color, onTertiary: Color,
        background: Color, onBackground: Color, surface: Color, onSurface: Color, surfaceVariant: Color,
        onSurfaceVariant: Color, surfaceTint: Color,
        error: Color, onError: Color, errorContainer: Color, onErrorContainer: Color,
        outline: Color, outlineVariant: Color,
        mask: Int,
    ): ColorScheme = lightColorScheme(
        primary = primary, onPrimary = onPrimary, primaryContainer = primaryContainer,
        onPrimaryContainer = onPrimaryContainer, secondary = secondary, onSecondary = onSecondary,
        secondaryContainer = secondaryContainer, onSecondaryContainer = onSecondaryContainer,
        tertiary = tertiary, onTertiary = onTertiary, background = background, onBackground = onBackground,
        surface = surface, onSurface = onSurface, surfaceVariant = surfaceVariant,
        onSurfaceVariant = onSurfaceVariant, surfaceTint = surfaceTint, error = error, onError = onError,
        errorContainer = errorContainer, onErrorContainer = onErrorContainer, outline = outline,
        outlineVariant = outlineVariant,
    )
}
