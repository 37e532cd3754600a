// R8 merged class: animation specs (O0 = spring, W0 = tween, u0 = infiniteRepeatable, H0 = rememberInfiniteTransition, C = animateFloat), s = MaterialTheme, v0 = invalidApplier; l0 / p0 = material icon getters (Icons.Outlined.Router / Icons.Outlined.Speed); p = IconButton
package g5

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.evnoto.billing.ui.call
import androidx.compose.material.icons.outlined.Router
import androidx.compose.material.icons.outlined.Speed

object x_2 {
    fun C(
        transition: InfiniteTransition,
        initialValue: Float,
        targetValue: Float,
        animationSpec: InfiniteRepeatableSpec<Float>,
        label: String,
        composer: Composer,
        changed: Int,
        mask: Int,
    ): State<Float> = composer.call { transition.animateFloat(initialValue, targetValue, animationSpec, label) }

    fun H0(label: String, composer: Composer, changed: Int): InfiniteTransition =
        composer.call { rememberInfiniteTransition(label) }

    fun <T> O0(dampingRatio: Float, stiffness: Float, visibilityThreshold: T?, mask: Int): SpringSpec<T> =
        spring(dampingRatio, stiffness, visibilityThreshold)

    fun <T> W0(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> =
        tween(durationMillis, delayMillis, easing ?: FastOutSlowInEasing)

    @Composable
    fun s(colorScheme: ColorScheme, shapes: Shapes, typography: Typography, content: @Composable () -> Unit) =
        MaterialTheme(colorScheme, shapes, typography, content)

    fun <T> u0(animation: DurationBasedAnimationSpec<T>, repeatMode: Int, mask: Int): InfiniteRepeatableSpec<T> =
        infiniteRepeatable(animation, if (repeatMode == 1) RepeatMode.Reverse else RepeatMode.Restart)

    fun v0(): Nothing = throw IllegalStateException("Invalid applier")

    /** material3 IconButton(onClick, modifier, enabled, colors, interactionSource, content) with composer, changed and defaults mask. */
    @Suppress("UNCHECKED_CAST")
    fun p(onClick: () -> Unit, modifier: androidx.compose.ui.Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any, composer: Composer, changed: Int, mask: Int) =
        composer.call {
            androidx.compose.material3.IconButton(onClick = onClick, modifier = modifier ?: androidx.compose.ui.Modifier, enabled = enabled, content = content as @Composable () -> Unit)
        }

    /** Icons.Outlined.Router (the "Home fibre" tile). */
    fun l0(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Outlined.Router

    /** Icons.Outlined.Speed (the "Speed test" tile). */
    fun p0(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Outlined.Speed
}
