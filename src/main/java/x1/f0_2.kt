// androidx.compose.ui.text.font.FontWeight (s = Normal, t = Medium, u = SemiBold, v = Bold)
package x1

import androidx.compose.ui.text.font.FontWeight

typealias f0_2 = FontWeight

val FontWeight.Companion.s: FontWeight get() = FontWeight.Normal
val FontWeight.Companion.t: FontWeight get() = FontWeight.Medium
val FontWeight.Companion.u: FontWeight get() = FontWeight.SemiBold
val FontWeight.Companion.v: FontWeight get() = FontWeight.Bold
