// androidx.compose.foundation.layout.Arrangement (a = Start, d = Top)
package r

import androidx.compose.foundation.layout.Arrangement

object j_2 {
    val a: Arrangement.Horizontal get() = Arrangement.Start
    val d: Arrangement.Vertical get() = Arrangement.Top
}
