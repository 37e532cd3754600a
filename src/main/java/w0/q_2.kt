// androidx.compose.ui.graphics.Color (colors travel as their packed Long in decompiled code)
package w0

import androidx.compose.ui.graphics.Color

typealias q_2 = Color

/** Color(packed value) */
fun q_2(value: Long): Color = Color(value.toULong())

/** packed value */
val Color.a: Long get() = value.toLong()

/** copy(alpha) on a packed color */
fun Color.Companion.b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** White */
val Color.Companion.c: Color get() = Color.White

/** Color(color) */
fun q_2(color: Color): Color = color
