/*
 * Runs until its coroutine is cancelled, advancing the pager one slide every 4.5 seconds unless a
 * scroll is already in progress.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import com.evnoto.billing.ui.components.MotionTokens
import kotlinx.coroutines.delay

internal suspend fun autoAdvanceSlides(pager: PagerState, slides: List<Promo>) {
    while (true) {
        delay(4500)
        if (!pager.isScrollInProgress) {
            // With 3 slides, page 2 wraps back to 0.
            val next = (pager.currentPage + 1) % slides.size
            pager.animateScrollToPage(next, animationSpec = tween(520, easing = MotionTokens.getEmphasized()))
        }
    }
}
