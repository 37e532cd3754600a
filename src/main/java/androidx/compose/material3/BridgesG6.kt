// androidx.compose.material3.Typography (h = titleMedium)
package androidx.compose.material3

import androidx.compose.ui.text.TextStyle

val Typography.h: TextStyle get() = titleMedium
