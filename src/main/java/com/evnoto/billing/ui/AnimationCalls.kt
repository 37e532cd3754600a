// Animation specs, transitions and animated values as their compiled callers call them: with the defaults mask and,
// for the composables, an explicit composer and changed flags.
package com.evnoto.billing.ui

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

/** tween(durationMillis, delayMillis, easing); a null easing is the default FastOutSlowInEasing. */
fun <T> tween(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> =
    androidx.compose.animation.core.tween(durationMillis, delayMillis, easing ?: FastOutSlowInEasing)

/** spring(dampingRatio, stiffness, visibilityThreshold). */
fun <T> spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: T?, mask: Int): SpringSpec<T> =
    androidx.compose.animation.core.spring(dampingRatio, stiffness, visibilityThreshold)

/** infiniteRepeatable(animation, repeatMode) with repeatMode by ordinal (1 = Reverse). */
fun <T> infiniteRepeatable(animation: DurationBasedAnimationSpec<T>, repeatMode: Int, mask: Int): InfiniteRepeatableSpec<T> =
    androidx.compose.animation.core.infiniteRepeatable(animation, if (repeatMode == 1) RepeatMode.Reverse else RepeatMode.Restart)

/**
 * Runs the library composable through Composer.call, which invokes it with the force flag so it is
 * never skipped. changed is accepted to match the caller's shape but is never read. The transition
 * returned here is the one that animateFloat below takes, so it must come from the same composer.
 */
fun rememberInfiniteTransition(label: String, composer: Composer, changed: Int): InfiniteTransition =
    composer.call { androidx.compose.animation.core.rememberInfiniteTransition(label) }

/** [transition].animateFloat(initialValue, targetValue, animationSpec, label). */
fun animateFloat(
    transition: InfiniteTransition,
    initialValue: Float,
    targetValue: Float,
    animationSpec: InfiniteRepeatableSpec<Float>,
    label: String,
    composer: Composer,
    changed: Int,
    mask: Int,
): State<Float> = composer.call { transition.animateFloat(initialValue, targetValue, animationSpec, label) }

/**
 * The mask is not read: the spec is always the one given, and the initial alpha stays at the
 * library default. No composer is needed, because an enter transition is a plain value.
 */
fun fadeIn(animationSpec: FiniteAnimationSpec<Float>, mask: Int): EnterTransition =
    androidx.compose.animation.fadeIn(animationSpec)

/**
 * Like fadeIn, the mask is ignored, the target alpha stays at the library default and no composer
 * is involved.
 */
fun fadeOut(animationSpec: FiniteAnimationSpec<Float>, mask: Int): ExitTransition =
    androidx.compose.animation.fadeOut(animationSpec)

/**
 * initialScale is passed as given, so 0.8f starts the content at 80% of its size. transformOrigin
 * stays at the library default and the mask is ignored.
 */
fun scaleIn(animationSpec: FiniteAnimationSpec<Float>, initialScale: Float, mask: Int): EnterTransition =
    androidx.compose.animation.scaleIn(animationSpec, initialScale)

/** animateDpAsState(Dp(targetValue), animationSpec, label). */
fun animateDpAsState(targetValue: Float, animationSpec: AnimationSpec<Dp>, label: String, composer: Composer, changed: Int, mask: Int): State<Dp> =
    composer.call { androidx.compose.animation.core.animateDpAsState(Dp(targetValue), animationSpec, label) }

/** animateFloatAsState(targetValue, animationSpec, label = label). */
fun animateFloatAsState(targetValue: Float, animationSpec: AnimationSpec<Float>, label: String, composer: Composer, changed: Int, mask: Int): State<Float> =
    composer.call { androidx.compose.animation.core.animateFloatAsState(targetValue, animationSpec, label = label) }
