package androidx.compose.material3

import androidx.compose.ui.text.TextStyle

// androidx.compose.material3.Typography getters in declaration order (g = titleLarge, h = titleMedium, i = titleSmall, l = bodySmall)

val Typography.g: TextStyle get() = titleLarge

val Typography.h: TextStyle get() = titleMedium

val Typography.i: TextStyle get() = titleSmall

val Typography.l: TextStyle get() = bodySmall
