package com.evnoto.billing.ui.components

import androidx.compose.runtime.State
import w0.q

class IconAlphaLayerBlock(
    private val iconAlpha: State<*>,
) : Function1<w0.g0_2, Unit> {
    override fun invoke(
        graphicsLayer: w0.g0_2,
    ) {
        // The state is read when the block runs, not when it is built, so each call sees the
        // current value.
        graphicsLayer.q = (iconAlpha.value as Number).toFloat()
    }
}
