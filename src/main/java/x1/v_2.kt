// androidx.compose.ui.text.font.FontFamily(fonts)
package x1

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

fun v_2(fonts: List<Font>): FontFamily = FontFamily(fonts)
