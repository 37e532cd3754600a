package com.evnoto.billing.ui.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.togetherWith
import com.evnoto.billing.ui.components.MotionTokens

/** Fades in while sliding horizontally in the navigation direction; the old screen fades out. */
internal val ScreenTransitionSpec: AnimatedContentTransitionScope<SetupTab>.() -> ContentTransform = {
    val forward = targetState.ordinal > initialState.ordinal
    (fadeIn(tween(320)) + slideInHorizontally(
        animationSpec = tween(320, easing = MotionTokens.getEmphasized()),
        initialOffsetX = { width -> if (forward) width else -width },
    )) togetherWith fadeOut(tween(180))
}
