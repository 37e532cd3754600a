// androidx.compose.ui.graphics.LinearGradient(colors, start, end, tileMode)
package w0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

fun a0_2(colors: List<Color>, start: Long, end: Long, tileMode: Int): Brush =
    Brush.linearGradient(colors, offsetOf(start), offsetOf(end), if (tileMode == 0) TileMode.Clamp else TileMode.Repeated)

fun a0_2(colors: List<Color>, start: Offset, end: Offset, tileMode: Int): Brush =
    Brush.linearGradient(colors, start, end, if (tileMode == 0) TileMode.Clamp else TileMode.Repeated)

/** Offset from its packed form (x in the high 32 bits, y in the low 32 bits) */
internal fun offsetOf(packed: Long): Offset =
    Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
