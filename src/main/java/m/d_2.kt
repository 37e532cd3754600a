// androidx.compose.animation.core.Animatable; `d()` is its value.
package m

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

typealias d_2 = Animatable<Float, AnimationVector1D>

fun Animatable<Float, AnimationVector1D>.d(): Float = value
