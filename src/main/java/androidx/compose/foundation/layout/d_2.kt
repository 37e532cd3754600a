// androidx.compose.foundation.layout.SizeKt (c = then, f = fillMaxWidth, g = height, l = size, o = width)
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object d_2 {
    fun c(modifier: Modifier): Modifier = Modifier.then(modifier)
    fun f(modifier: Modifier): Modifier = modifier.fillMaxWidth()
    fun g(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    fun l(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    fun l(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)
    fun o(modifier: Modifier, width: Int): Modifier = modifier.width(width.dp)
}
