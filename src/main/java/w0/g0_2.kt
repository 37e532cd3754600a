// androidx.compose.ui.graphics.GraphicsLayerScope (q = alpha, s = translationY)
package w0

import androidx.compose.ui.graphics.GraphicsLayerScope

var GraphicsLayerScope.q: Float
    get() = alpha
    set(value) { alpha = value }

var GraphicsLayerScope.s: Float
    get() = translationY
    set(value) { translationY = value }
