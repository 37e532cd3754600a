// androidx.compose.material3.Typography (f = headlineSmall, g = titleLarge, h = titleMedium, i = titleSmall, k = bodyMedium,
// l = bodySmall, n = labelMedium)
package androidx.compose.material3

import androidx.compose.ui.text.TextStyle

val Typography.f: TextStyle get() = headlineSmall

val Typography.k: TextStyle get() = bodyMedium

val Typography.n: TextStyle get() = labelMedium

val Typography.g: TextStyle get() = titleLarge

val Typography.h: TextStyle get() = titleMedium

val Typography.i: TextStyle get() = titleSmall

val Typography.l: TextStyle get() = bodySmall
