/*
 * Builds the tab switch animation from enum order: the incoming tab fades in and slides a tenth of
 * its width, while the outgoing one fades out.
 */
package com.evnoto.billing

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.slideInHorizontally
import com.evnoto.billing.ui.components.MotionTokens
import com.evnoto.billing.ui.fadeIn
import com.evnoto.billing.ui.fadeOut
import com.evnoto.billing.ui.tween

object TabTransitionSpec : Function1<AnimatedContentTransitionScope<BillingTab>, ContentTransform> {
  override fun invoke(attr: AnimatedContentTransitionScope<BillingTab>): ContentTransform {
    // A later tab enters from the right, so a width of 1080 gives an offset of 108; otherwise the
    // offset is -108.
    val forward = attr.targetState.ordinal >
        attr.initialState.ordinal
    return ContentTransform(
        fadeIn(tween(320, 0, null, 6), 2)
            .plus(slideInHorizontally(tween(320, 0, MotionTokens.getDecelerate(), 2), SignedTenthsMapper(forward))),
        fadeOut(tween(180, 0, null, 6), 2),
    )
  }
}
