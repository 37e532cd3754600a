package com.evnoto.billing.ui.components

import g0.k3_2
import g0.getValue
import w0.o
import w0.p

class ScaleLayerBlock(
    private val scale: k3_2,
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(layer: Any?): Any? {
        val layerScope = layer as w0.g0_2
        // Both axes read the same animated value, so scaling stays uniform, e.g. 0.97 while
        // pressed.
        layerScope.o = (scale.getValue() as Number).toFloat()
        layerScope.p = (scale.getValue() as Number).toFloat()
        return Unit
    }
}
