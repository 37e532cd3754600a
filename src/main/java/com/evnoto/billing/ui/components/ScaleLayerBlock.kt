/*
 * Copies the captured state's current number into a graphics layer's scaleX and scaleY, reading
 * the state each time the block runs so both axes scale equally.
 */
package com.evnoto.billing.ui.components

import androidx.compose.runtime.State

class ScaleLayerBlock(
    private val scale: State<*>,
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(layer: Any?): Any? {
        val layerScope = layer as androidx.compose.ui.graphics.GraphicsLayerScope
        layerScope.scaleX = (scale.value as Number).toFloat()
        layerScope.scaleY = (scale.value as Number).toFloat()
        return Unit
    }
}
