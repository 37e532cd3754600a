package com.evnoto.billing

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

/** graphicsLayer block driven by the text's animated progress: fades in while sliding up. */
class FadeGraphicsLayerBlock(
    private val text: Animatable<Float, AnimationVector1D>,
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.alpha = text.value
        // A progress of 0 gives 24 and a progress of 1 gives 0.
        layer.translationY = (1f - text.value) * 24f
    }
}
