// androidx.compose.ui.graphics.drawscope.DrawScope (h = size, Y = drawCircle)
package y0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

typealias f_2 = DrawScope

fun DrawScope.h() = size

/** drawCircle(color, radius, center, style); center 0L / mask 4 = the centre of the draw area */
fun DrawScope.Companion.Y(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) {
    scope.drawCircle(
        color = Color(color.toULong()),
        radius = radius,
        center = if ((mask and 4) != 0) scope.center else Offset(Float.fromBits((center shr 32).toInt()), Float.fromBits(center.toInt())),
        style = style ?: Fill,
    )
}
