// androidx.compose.material3.TypographyKt (a = LocalTypography)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.compose.material3

object q9 {
    val a get() = LocalTypography
}
