// androidx.compose.ui.Alignment.Companion (A = Top, E = CenterHorizontally, s = TopStart, v = Center, y_3 = BottomCenter)
package n

import androidx.compose.ui.Alignment

object z1_2 {
    val A: Alignment.Vertical get() = Alignment.Top
    val E: Alignment.Horizontal get() = Alignment.CenterHorizontally
    val s: Alignment get() = Alignment.TopStart
    val v: Alignment get() = Alignment.Center
    val y_3: Alignment get() = Alignment.BottomCenter
}
