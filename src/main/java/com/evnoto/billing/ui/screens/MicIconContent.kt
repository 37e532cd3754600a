/*
 * Wraps a recording flag as a no-argument composable slot that switches the mic icon with an
 * animation.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable

class MicIconContent(
    private val recording: Boolean,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // AnimatedContent runs a transition whenever recording flips, drawing the icon through
        // MicStateIcon, and "micIcon" names the animation for tooling.
        AnimatedContent(recording, label = "micIcon", content = MicStateIcon)
    }
}
