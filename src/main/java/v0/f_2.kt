// androidx.compose.ui.geometry.Size (c = minDimension)
package v0

import androidx.compose.ui.geometry.Size

object f_2 {
    fun c(size: Size): Float = size.minDimension
}
