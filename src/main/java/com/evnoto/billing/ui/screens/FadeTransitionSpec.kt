/*
 * Transition for animated content. The incoming content fades in while the outgoing content fades
 * out, both over 180 milliseconds, so the two cross-fade at the same time.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

object FadeTransitionSpec : Function1<AnimatedContentTransitionScope<*>, ContentTransform> {
    override fun invoke(animatedContentTransitionScope: AnimatedContentTransitionScope<*>): ContentTransform {
        return fadeIn(tween(180)) togetherWith fadeOut(tween(180))
    }
}
