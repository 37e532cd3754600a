/*
 * A graphics-layer block that turns the logo progress value into scale and alpha.
 */
package com.evnoto.billing

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.GraphicsLayerScope

class LogoScaleLayerBlock(
    private val logoScale: Animatable<Float, *>,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        // Maps progress 0..1 to scale 0.6..1, e.g. 0.5 gives 0.8. Values above 1 scale past full
        // size, while alpha is clamped.
        layer.scaleX = 0.6f + 0.4f * logoScale.value
        layer.scaleY = 0.6f + 0.4f * logoScale.value
        layer.alpha = logoScale.value.coerceIn(0f, 1f)
    }
}
