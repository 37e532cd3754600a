// androidx.compose.material3.Shapes (c = medium)
package androidx.compose.material3

import androidx.compose.foundation.shape.CornerBasedShape

/** Shapes.medium */
val Shapes.c: CornerBasedShape get() = medium
