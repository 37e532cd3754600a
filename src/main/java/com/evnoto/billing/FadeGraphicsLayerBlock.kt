package com.evnoto.billing

import androidx.compose.ui.graphics.GraphicsLayerScope
import m.d
import w0.q
import w0.s

/** graphicsLayer block driven by the text's animated progress: fades in while sliding up. */
class FadeGraphicsLayerBlock(
    private val text: m.d_2,
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.q = (text.d() as Number).toFloat()
        // A progress of 0 gives 24 and a progress of 1 gives 0.
        layer.s = (1f - (text.d() as Number).toFloat()) * 24f
    }
}
