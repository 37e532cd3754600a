// androidx.compose.ui.geometry.Offset.Companion (b = Zero, c = Infinite)
package v0

import androidx.compose.ui.geometry.Offset

object c_2 {
    val b: Offset get() = Offset.Zero
    val c: Offset get() = Offset.Infinite
}
