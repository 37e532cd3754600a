/*
 * Chooses the animation AnimatedContent plays when the root route string changes. The splash route
 * gets a slow fade and scale entrance, and every other route a shorter fade with a horizontal
 * slide. Each entrance is paired with a fade-out of the previous content. A single object instance
 * implements the function type and serves every transition, and rootTransitionSpec adapts it to
 * the receiver-lambda form AnimatedContent accepts.
 */
package com.evnoto.billing

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import com.evnoto.billing.ui.components.MotionTokens

/**
 * Content transition:
 *
 *  * Entering the "splash" state fades in and scales up from 0.96 with
 *    decelerating easing.
 *
 *  * Any other change fades in while sliding in by a fourteenth of the
 *    width (see [IntToSegmentMapper]); the old content fades out faster.
 */
private object RootTransitionSpec : (AnimatedContentTransitionScope<String>) -> ContentTransform {
    /**
     * Runs on each route change. Only targetState is read, so the same transform applies whichever
     * route is being left.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<String>): ContentTransform {
        // Only the exact, case-sensitive state "splash" gets the scale-in.
        val isSplash = scope.targetState == "splash"
        return if (isSplash) {
            // Content starts at 96% size and grows to full size over 520 ms.
            ContentTransform(
                fadeIn(tween(520)) + scaleIn(tween(520, easing = MotionTokens.getDecelerate()), 0.96f),
                fadeOut(tween(320)),
            )
        } else {
            // The old content finishes fading out after 180 ms, while the new one is still fading
            // in over 320 ms.
            ContentTransform(
                fadeIn(tween(320)) + slideInHorizontally(tween(320, easing = MotionTokens.getDecelerate()), IntToSegmentMapper),
                fadeOut(tween(180)),
            )
        }
    }
}

/** The root route switch's transition, as AppRootContent hands it to AnimatedContent. */
val rootTransitionSpec: AnimatedContentTransitionScope<String>.() -> ContentTransform = { RootTransitionSpec(this) }
