// R8 name for androidx.compose.ui.graphics.GraphicsLayerScope; q is its alpha, s its translationY.
package w0

import androidx.compose.ui.graphics.GraphicsLayerScope

typealias g0_2 = GraphicsLayerScope

var GraphicsLayerScope.q: Float
    get() = alpha
    set(value) {
        alpha = value
    }

var GraphicsLayerScope.s: Float
    get() = translationY
    set(value) {
        translationY = value
    }
