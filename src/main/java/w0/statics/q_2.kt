// androidx.compose.ui.graphics.Color statics for Java callers (i = toString, c = equals, h = hash seed)
package w0.statics

import androidx.compose.ui.graphics.Color

object q_2 {
    @JvmField
    val h: Int = 0

    @JvmStatic
    fun c(first: Long, second: Long): Boolean = first == second

    @JvmStatic
    fun i(value: Long): String = Color(value.toULong()).toString()
}
