// androidx.compose.animation.core.CubicBezierEasing(a, b, c, 1.0)
package m

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing

class u_2(a: Float, b: Float, c: Float) : Easing by CubicBezierEasing(a, b, c, 1.0f)
