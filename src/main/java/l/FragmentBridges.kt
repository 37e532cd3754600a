// AnimatedContentTransitionScope targetState/initialState (c/b) and slideInHorizontally (o0_2.l)
package l

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.slideInHorizontally
import androidx.compose.ui.unit.IntOffset

/** AnimatedContentTransitionScope.targetState */
fun x_2.c(): Any? = targetState

/** AnimatedContentTransitionScope.initialState */
fun x_2.b(): Any? = initialState

/** slideInHorizontally(animationSpec, initialOffsetX) */
fun o0_2.l(animationSpec: FiniteAnimationSpec<IntOffset>, initialOffsetX: (Int) -> Int): EnterTransition =
    slideInHorizontally(animationSpec, initialOffsetX)
