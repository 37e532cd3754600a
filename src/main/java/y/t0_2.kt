// androidx.compose.ui.unit sp (o = Int.sp, n = Double.sp)
package y

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object t0_2 {
    fun n(value: Double): TextUnit = value.sp
    fun o(value: Int): TextUnit = value.sp
}
