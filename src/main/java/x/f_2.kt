// androidx.compose.foundation.shape (a = CircleShape, b = RoundedCornerShape(dp))
package x

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object f_2 {
    val a: RoundedCornerShape get() = CircleShape
    fun b(size: Int): RoundedCornerShape = RoundedCornerShape(size.dp)
}
