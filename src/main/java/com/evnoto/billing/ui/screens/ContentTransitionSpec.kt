/*
 * Transition between ScreenState contents: the new screen fades in over 320 ms while sliding up
 * with the decelerate easing, and the old one fades out faster, in 180 ms.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.togetherWith
import com.evnoto.billing.ui.components.MotionTokens

internal object ContentTransitionSpec : ((AnimatedContentTransitionScope<ScreenState>) -> ContentTransform) {
	override fun invoke(transitionScope: AnimatedContentTransitionScope<ScreenState>): ContentTransform {
		// initialOffsetY receives the full height, so a 600 px screen starts 100 px below its
		// resting place.
		return (fadeIn(animationSpec = tween(320)) +
			slideInVertically(animationSpec = tween(320, easing = MotionTokens.getDecelerate()), initialOffsetY = { it / 6 }))
			.togetherWith(fadeOut(animationSpec = tween(180)))
	}
}
