// androidx.compose.animation.core.EasingKt (d = LinearEasing)
package m

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

object a0_2 {
    val d: Easing get() = LinearEasing
}
