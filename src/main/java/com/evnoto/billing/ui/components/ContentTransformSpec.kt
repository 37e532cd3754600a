/*
 * Defines the bubble icon's swap: the new icon fades in over 180 ms and scales up from 0.4 over
 * 320 ms with the MotionTokens decelerate easing, while the old icon fades out over 90 ms.
 */
package com.evnoto.billing.ui.components

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import com.evnoto.billing.ui.fadeIn
import com.evnoto.billing.ui.fadeOut
import com.evnoto.billing.ui.scaleIn
import com.evnoto.billing.ui.tween

object ContentTransformSpec : Function1<AnimatedContentTransitionScope<Int>, ContentTransform> {
    override fun invoke(
        animatedContent: AnimatedContentTransitionScope<Int>,
    ): ContentTransform {
        val baseEnter = fadeIn(tween(180, 0, null, 6), 2)
        // plus runs the fade and the scale together as one enter transition.
        val enter = baseEnter.plus(
            scaleIn(tween(320, 0, MotionTokens.getDecelerate(), 2), 0.4f, 4),
        )
        val exit = fadeOut(tween(90, 0, null, 6), 2)
        return ContentTransform(enter, exit)
    }
}
