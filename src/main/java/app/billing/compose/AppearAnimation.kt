// The staggered entrance modifier: fades and slides an item in, later items a little later.
package app.billing.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

/** Staggered entrance: the element fades and rises in, [index] × 60 ms after the first. */
fun Modifier.appearAnimation(index: Int): Modifier = composed {
    // Starts at 0, so the element is drawn invisible and 24 px low until the animation runs.
    val progress = remember { Animatable(0f) }
    // Keyed on Unit, the effect runs once when the element enters composition, and later index
    // changes do not replay it. For example, index 2 waits 120 ms and ends at 440 ms.
    LaunchedEffect(Unit) { progress.animateTo(1f, tween(durationMillis = 320, delayMillis = index * 60)) }
    graphicsLayer {
        alpha = progress.value
        translationY = (1f - progress.value) * 24f
    }
}

/** [appearAnimation] on [modifier]. */
@JvmName("appearAnimationOf")
fun appearAnimation(modifier: Modifier, index: Int): Modifier = modifier.appearAnimation(index)
