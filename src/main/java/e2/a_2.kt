// androidx.compose.ui.unit.Constraints (e = hasBoundedWidth, i = maxWidth)
package e2

import androidx.compose.ui.unit.Constraints

object a_2 {
    fun e(constraints: Constraints): Boolean = constraints.hasBoundedWidth
    fun i(constraints: Constraints): Int = constraints.maxWidth
}
