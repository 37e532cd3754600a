// androidx.compose.ui.text.font.Font(resId, weight)
package x1

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

object z_2 {
    fun a(resId: Int, weight: FontWeight): Font = Font(resId, weight)
}
