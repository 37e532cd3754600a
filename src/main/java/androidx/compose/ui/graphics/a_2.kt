// androidx.compose.ui.graphics (b = Color(Long), k = graphicsLayer(block))
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun b(color: Long): Color = Color(color)

    @Suppress("UNCHECKED_CAST")
    fun k(modifier: Modifier, block: Function1<*, *>): Modifier =
        modifier.graphicsLayer { (block as (GraphicsLayerScope) -> Any?).invoke(this) }
}
