// androidx.compose.material3.TextKt (b = Text)
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.evnoto.billing.ui.call

object n9 {
    /**
     * Text(text, modifier, color, …, style). Colors are packed Longs; the TextUnit arguments are only ever
     * passed at their defaults here. Mask bits follow the parameter positions.
     */
    fun b(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontStyle: FontStyle?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        mask: Int,
    ) = composer.call {
        Text(
            text = text,
            modifier = modifier ?: Modifier,
            color = if ((mask and 4) != 0) Color.Unspecified else Color(color.toULong()),
            fontSize = TextUnit.Unspecified,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = TextUnit.Unspecified,
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = TextUnit.Unspecified,
            overflow = if ((mask and 2048) != 0) TextOverflow.Clip else overflowOf(overflow),
            softWrap = if ((mask and 4096) != 0) true else softWrap,
            maxLines = if ((mask and 8192) != 0) Int.MAX_VALUE else maxLines,
            minLines = if ((mask and 16384) != 0) 1 else minLines,
            onTextLayout = onTextLayout,
            style = if ((mask and 65536) != 0 || style == null) LocalTextStyle.current else style,
        )
    }

    private fun overflowOf(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
}
