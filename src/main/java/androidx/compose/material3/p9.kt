// androidx.compose.material3.Typography (f = headlineSmall, k = bodyMedium, m = labelLarge, n = labelMedium, o = labelSmall)
package androidx.compose.material3

import androidx.compose.ui.text.TextStyle

typealias p9 = Typography

/** Typography with displayLarge, displayMedium and headlineLarge left at defaults (mask 11) */
fun p9(
    displaySmall: TextStyle, headlineMedium: TextStyle, headlineSmall: TextStyle,
    titleLarge: TextStyle, titleMedium: TextStyle, titleSmall: TextStyle,
    bodyLarge: TextStyle, bodyMedium: TextStyle, bodySmall: TextStyle,
    labelLarge: TextStyle, labelMedium: TextStyle, labelSmall: TextStyle,
    mask: Int,
): Typography = Typography(
    displaySmall = displaySmall, headlineMedium = headlineMedium, headlineSmall = headlineSmall,
    titleLarge = titleLarge, titleMedium = titleMedium, titleSmall = titleSmall,
    bodyLarge = bodyLarge, bodyMedium = bodyMedium, bodySmall = bodySmall,
    labelLarge = labelLarge, labelMedium = labelMedium, labelSmall = labelSmall,
)

val Typography.m: TextStyle get() = labelLarge

val Typography.o: TextStyle get() = labelSmall

val Typography.f: TextStyle get() = headlineSmall

val Typography.k: TextStyle get() = bodyMedium

val Typography.n: TextStyle get() = labelMedium
