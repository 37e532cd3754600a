// androidx.compose.ui.graphics.GraphicsLayerScope (o = scaleX, p = scaleY, q = alpha, s = translationY)
package w0

import androidx.compose.ui.graphics.GraphicsLayerScope

typealias g0_2 = GraphicsLayerScope

var GraphicsLayerScope.o: Float
    get() = scaleX
    set(value) { scaleX = value }

var GraphicsLayerScope.p: Float
    get() = scaleY
    set(value) { scaleY = value }

var GraphicsLayerScope.q: Float
    get() = alpha
    set(value) { alpha = value }

var GraphicsLayerScope.s: Float
    get() = translationY
    set(value) { translationY = value }
