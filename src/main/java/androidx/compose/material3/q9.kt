@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// androidx.compose.material3.TypographyKt (a = LocalTypography)
package androidx.compose.material3

object q9 {
    val a get() = LocalTypography
}
