// androidx.compose.material3.tokens.ColorDarkTokens (a = InverseOnSurface, b = InversePrimary, c = InverseSurface, d = OnTertiaryContainer, e = Scrim, f = TertiaryContainer)
package f0

import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.graphics.Color

object d_2 {
    private val tokens = darkColorScheme()
    val a: Color get() = tokens.inverseOnSurface
    val b: Color get() = tokens.inversePrimary
    val c: Color get() = tokens.inverseSurface
    val d: Color get() = tokens.onTertiaryContainer
    val e: Color get() = tokens.scrim
    val f: Color get() = tokens.tertiaryContainer
}
