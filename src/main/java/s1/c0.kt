// androidx.compose.ui.text.TextStyle(fontSize, fontWeight, fontFamily, fontFeatureSettings, letterSpacing, lineHeight)
package s1

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

typealias c0 = TextStyle

fun c0(
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    fontFeatureSettings: String?,
    letterSpacing: TextUnit,
    lineHeight: TextUnit,
    mask: Int,
): TextStyle = TextStyle(
    fontSize = fontSize,
    fontWeight = fontWeight,
    fontFamily = fontFamily,
    fontFeatureSettings = fontFeatureSettings,
    letterSpacing = letterSpacing,
    lineHeight = lineHeight,
)

/** the form with every TextUnit left unspecified (0L) */
fun c0(
    fontSize: Long,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    fontFeatureSettings: String?,
    letterSpacing: Long,
    lineHeight: Long,
    mask: Int,
): TextStyle = TextStyle(
    fontWeight = fontWeight,
    fontFamily = fontFamily,
    fontFeatureSettings = fontFeatureSettings,
)
