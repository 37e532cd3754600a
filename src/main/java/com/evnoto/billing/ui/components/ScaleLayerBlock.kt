package com.evnoto.billing.ui.components

import androidx.compose.runtime.State
import w0.o
import w0.p

class ScaleLayerBlock(
    private val scale: State<*>,
) : kotlin.jvm.internal.k_2(1), w4.c_2 {
    override fun n0(layer: Any?): Any? {
        val layerScope = layer as w0.g0_2
        // Both axes read the same animated value, so scaling stays uniform, e.g. 0.97 while
        // pressed.
        layerScope.o = (scale.value as Number).toFloat()
        layerScope.p = (scale.value as Number).toFloat()
        return k4.m_2.a
    }
}
