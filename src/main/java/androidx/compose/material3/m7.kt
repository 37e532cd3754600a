// androidx.compose.material3.SurfaceKt (a = Surface)
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.evnoto.billing.ui.call
import com.evnoto.billing.ui.castTo

object m7 {
    /** mask bits: 2 = shape, 8 = contentColor, 64 = border left at defaults */
    @Suppress("UNCHECKED_CAST")
    fun a(
        modifier: Modifier,
        shape: Shape?,
        color: Long,
        contentColor: Long,
        tonalElevation: Float,
        shadowElevation: Float,
        border: BorderStroke?,
        content: Any,
        composer: Composer,
        changed: Int,
        mask: Int,
    ) = composer.call {
        val surfaceColor = Color(color.toULong())
        Surface(
            modifier = modifier,
            shape = shape ?: RectangleShape,
            color = surfaceColor,
            contentColor = if ((mask and 8) != 0) contentColorFor(surfaceColor) else Color(contentColor.toULong()),
            tonalElevation = tonalElevation.dp,
            shadowElevation = shadowElevation.dp,
            border = border,
            content = content.castTo<@Composable () -> Unit>(),
        )
    }
}
