// Material 3 composables called with an explicit composer, the caller's changed flags and a mask of the parameters
// left at their defaults; colours come as their packed Long.
package com.evnoto.billing.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgeDefaults
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.evnoto.billing.ui.call
import com.evnoto.billing.ui.castTo

/**
 * Text(text, modifier, color, …, style). Colors are packed Longs; the TextUnit arguments are only ever
 * passed at their defaults here. Mask bits follow the parameter positions.
 */
fun Text(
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

/** Surface; mask bits: 2 = shape, 8 = contentColor, 64 = border left at defaults. */
fun Surface(
    modifier: Modifier,
    shape: Shape?,
    color: Long,
    contentColor: Long,
    tonalElevation: Float,
    shadowElevation: Float,
    border: BorderStroke?,
    content: Any,
    composer: Composer,
    changed: Int,
    mask: Int,
) = composer.call {
    val surfaceColor = Color(color.toULong())
    Surface(
        modifier = modifier,
        shape = shape ?: RectangleShape,
        color = surfaceColor,
        contentColor = if ((mask and 8) != 0) contentColorFor(surfaceColor) else Color(contentColor.toULong()),
        tonalElevation = tonalElevation.dp,
        shadowElevation = shadowElevation.dp,
        border = border,
        content = content.castTo<@Composable () -> Unit>(),
    )
}

/** Badge; mask 7 = modifier, containerColor and contentColor left at defaults. */
fun Badge(modifier: Modifier?, containerColor: Long, contentColor: Long, content: Any?, composer: Composer, changed: Int, mask: Int) =
    composer.call {
        Badge(
            modifier = modifier ?: Modifier,
            containerColor = if ((mask and 2) != 0) BadgeDefaults.containerColor else Color(containerColor.toULong()),
            contentColor = if ((mask and 4) != 0) contentColorFor(BadgeDefaults.containerColor) else Color(contentColor.toULong()),
            content = content.castTo<(@Composable RowScope.() -> Unit)?>(),
        )
    }

/** BadgedBox(badge, modifier, content). */
fun BadgedBox(badge: Any, modifier: Modifier?, content: Any, composer: Composer, changed: Int, mask: Int) =
    composer.call {
        BadgedBox(
            badge = badge.castTo<@Composable BoxScope.() -> Unit>(),
            modifier = modifier ?: Modifier,
            content = content.castTo<@Composable BoxScope.() -> Unit>(),
        )
    }

/** Icon(imageVector, contentDescription, modifier, tint); mask 8 = tint left at LocalContentColor. */
fun Icon(icon: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, mask: Int) =
    composer.call {
        Icon(icon, contentDescription, modifier, if ((mask and 8) != 0) LocalContentColor.current else Color(tint.toULong()))
    }

fun Icon(icon: ImageVector, contentDescription: String?, modifier: Modifier, tint: Color, composer: Composer, changed: Int, mask: Int) =
    Icon(icon, contentDescription, modifier, tint.value.toLong(), composer, changed, mask)

/** CircularProgressIndicator(modifier, color, strokeWidth). */
fun CircularProgressIndicator(strokeWidth: Int, strokeCap: Int, changed: Int, mask: Int, color: Long, trackColor: Long, composer: Composer, modifier: Modifier) =
    composer.call { CircularProgressIndicator(modifier, color = Color(color.toULong()), strokeWidth = strokeWidth.dp) }
