// androidx.compose.ui.unit.Dp (o = value)
package e2

import androidx.compose.ui.unit.Dp

typealias d_2 = Dp

val Dp.o: Float get() = value
