// androidx.compose.ui.draw (b = clip, i = shadow)
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object a_2 {
    fun b(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    fun i(modifier: Modifier, elevation: Float, shape: Shape, color: Color, mask: Int): Modifier =
        modifier.shadow(elevation.dp, shape, ambientColor = color, spotColor = color)
}
