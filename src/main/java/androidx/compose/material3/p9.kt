// androidx.compose.material3.Typography (f = headlineSmall, k = bodyMedium, m = labelLarge, n = labelMedium, o = labelSmall)
package androidx.compose.material3

import androidx.compose.ui.text.TextStyle

val Typography.m: TextStyle get() = labelLarge

val Typography.o: TextStyle get() = labelSmall

val Typography.f: TextStyle get() = headlineSmall

val Typography.k: TextStyle get() = bodyMedium

val Typography.n: TextStyle get() = labelMedium
