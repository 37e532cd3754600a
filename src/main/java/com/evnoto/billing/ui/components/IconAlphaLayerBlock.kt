/*
 * Sets a graphics layer's alpha from an animated state that is read when the layer is updated. The
 * state's value must be a Number.
 */
package com.evnoto.billing.ui.components

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class IconAlphaLayerBlock(
    private val iconAlpha: State<*>,
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(
        graphicsLayer: GraphicsLayerScope,
    ) {
        graphicsLayer.alpha = (iconAlpha.value as Number).toFloat()
    }
}
