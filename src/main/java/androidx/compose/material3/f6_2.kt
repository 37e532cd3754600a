// androidx.compose.material3.ShapesKt (a = LocalShapes); Shapes.c = Shapes.medium
package androidx.compose.material3

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object f6_2 {
    @JvmField
    val a = CurrentShapes
}

/** Reads the theme's shapes the way LocalShapes.current does. */
object CurrentShapes {
    val current: Shapes
        @Composable @ReadOnlyComposable get() = MaterialTheme.shapes
}

/** Shapes.medium */
val Shapes.c: CornerBasedShape get() = medium
