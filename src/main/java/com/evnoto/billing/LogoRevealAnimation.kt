/*
 * Runs a two-step reveal: it springs the logo value to 1, then fades the text value to 1 over 520
 * ms.
 */
package com.evnoto.billing

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import com.evnoto.billing.ui.components.MotionTokens
import kotlinx.coroutines.CoroutineScope

class LogoRevealAnimation(
    private val logoScale: Animatable<Float, *>,
    private val textFade: Animatable<Float, *>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        logoScale.animateTo(
            1f,
            spring(dampingRatio = 0.55f, stiffness = 220f),
        )
        // animateTo suspends until it finishes, so the text fade starts only after the logo spring
        // has settled.
        textFade.animateTo(
            1f,
            tween(durationMillis = 520, easing = MotionTokens.getDecelerate()),
        )
    }
}
