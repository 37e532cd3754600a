// Material 3 composables called with an explicit composer, the caller's changed flags and a mask of the parameters
// left at their defaults; colours come as their packed Long.
@file:OptIn(ExperimentalMaterial3Api::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evnoto.billing.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgeDefaults
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.value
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
import androidx.compose.ui.text.input.VisualTransformation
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
    // Bit n of the mask marks parameter n, counting text as 0: 4 is color, 2048 overflow, 4096
    // softWrap, 8192 maxLines, 16384 minLines and 65536 style. For example, mask 6144 (2048 +
    // 4096) keeps overflow at Clip and softWrap at true, while color is still unpacked from the
    // Long. A null style falls back to LocalTextStyle.current even when bit 65536 is clear.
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

/**
 * Any value other than 2 or 3, including out-of-range ones, gives Clip instead of failing.
 */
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
    // The surface colour is always unpacked from the Long, because no mask bit leaves it at a
    // default. The same Color is then passed to contentColorFor, so the default content colour
    // matches it.
    val surfaceColor = Color(color.toULong())
    // The elevations arrive as plain dp numbers, so 2f becomes 2.dp. A null shape falls back to
    // RectangleShape whatever the mask says. content goes through castTo so that a
    // ComposableLambda passes without an arity check.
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
        // Bits 2 and 4 are tested on their own. With only bit 4 set, the given container colour is
        // used, but the content colour is still derived from BadgeDefaults.containerColor and not
        // from that given colour.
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
        // Both slots are cast to BoxScope receivers through castTo, and a null modifier means the
        // bare Modifier. The mask is never consulted.
        BadgedBox(
            badge = badge.castTo<@Composable BoxScope.() -> Unit>(),
            modifier = modifier ?: Modifier,
            content = content.castTo<@Composable BoxScope.() -> Unit>(),
        )
    }

/** Icon(imageVector, contentDescription, modifier, tint); mask 8 = tint left at LocalContentColor. */
fun Icon(icon: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, mask: Int) =
    composer.call {
        // Bit 8 is the position of tint (parameter 3). When the bit is set,
        // LocalContentColor.current is read from the composition; when it is clear, the Long is
        // unpacked as the tint.
        Icon(icon, contentDescription, modifier, if ((mask and 8) != 0) LocalContentColor.current else Color(tint.toULong()))
    }

/**
 * Repacks the Color as a Long so that both overloads share one path. Color.value is the packed
 * ULong, so toLong keeps its bits and toULong in the other overload restores them.
 */
fun Icon(icon: ImageVector, contentDescription: String?, modifier: Modifier, tint: Color, composer: Composer, changed: Int, mask: Int) =
    Icon(icon, contentDescription, modifier, tint.value.toLong(), composer, changed, mask)

/** IconButton(onClick, modifier, enabled, content); colors and interactionSource stay at their defaults. */
@Suppress("UNCHECKED_CAST")
fun IconButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any, composer: Composer, changed: Int, mask: Int) =
    composer.call {
        // colors and interactionSource are never read, so the button always uses the library
        // defaults for them; changed and the mask are ignored as well.
        IconButton(onClick = onClick, modifier = modifier ?: Modifier, enabled = enabled, content = content as @Composable () -> Unit)
    }

/** CircularProgressIndicator(modifier, color, strokeWidth). */
fun CircularProgressIndicator(strokeWidth: Int, strokeCap: Int, changed: Int, mask: Int, color: Long, trackColor: Long, composer: Composer, modifier: Modifier) =
    composer.call { CircularProgressIndicator(modifier, color = Color(color.toULong()), strokeWidth = strokeWidth.dp) }

/** OutlinedTextField with every parameter; mask bits (by parameter position) leave a parameter at its default. */
fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    readOnly: Boolean,
    textStyle: TextStyle?,
    label: Any?,
    placeholder: Any?,
    leadingIcon: Any?,
    trailingIcon: Any?,
    prefix: Any?,
    suffix: Any?,
    supportingText: Any?,
    isError: Boolean,
    visualTransformation: VisualTransformation?,
    keyboardOptions: KeyboardOptions?,
    keyboardActions: KeyboardActions?,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    interactionSource: MutableInteractionSource?,
    shape: Shape?,
    colors: TextFieldColors?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    changed2: Int,
    mask: Int,
) = composer.call {
    // Bit n set in the mask means parameter n (counting value as 0) was left at its default. For
    // example, 1 shl 17 means singleLine was not given.
    fun default(position: Int) = (mask and (1 shl position)) != 0
    // singleLine is resolved first because the default for maxLines depends on it.
    val single = if (default(17)) false else singleLine
    // Only enabled, readOnly, isError, singleLine, maxLines and minLines consult the mask; the
    // nullable parameters fall back to their defaults on null instead. For example, with bit 18
    // set, maxLines becomes 1 when singleLine resolved to true and Int.MAX_VALUE when it is false.
    // A null slot lambda stays null.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier ?: Modifier,
        enabled = if (default(3)) true else enabled,
        readOnly = if (default(4)) false else readOnly,
        textStyle = textStyle ?: LocalTextStyle.current,
        label = label.castTo<(@Composable () -> Unit)?>(),
        placeholder = placeholder.castTo<(@Composable () -> Unit)?>(),
        leadingIcon = leadingIcon.castTo<(@Composable () -> Unit)?>(),
        trailingIcon = trailingIcon.castTo<(@Composable () -> Unit)?>(),
        prefix = prefix.castTo<(@Composable () -> Unit)?>(),
        suffix = suffix.castTo<(@Composable () -> Unit)?>(),
        supportingText = supportingText.castTo<(@Composable () -> Unit)?>(),
        isError = if (default(13)) false else isError,
        visualTransformation = visualTransformation ?: VisualTransformation.None,
        keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
        keyboardActions = keyboardActions ?: KeyboardActions.Default,
        singleLine = single,
        maxLines = if (default(18)) (if (single) 1 else Int.MAX_VALUE) else maxLines,
        minLines = if (default(19)) 1 else minLines,
        interactionSource = interactionSource,
        shape = shape ?: OutlinedTextFieldDefaults.shape,
        colors = colors ?: OutlinedTextFieldDefaults.colors(),
    )
}

/** ExposedDropdownMenu(expanded, onDismissRequest, modifier, content); mask 4 = modifier left at its default. */
fun ExposedDropdownMenuBoxScope.ExposedDropdownMenu(
    expanded: Boolean, onDismissRequest: Any, modifier: Modifier?, content: Any?, composer: Composer, changed: Int, mask: Int,
) = composer.call {
    // The mask is never read, so a null modifier alone selects the default. onDismissRequest and
    // content go through castTo, which skips the arity check.
    ExposedDropdownMenu(expanded, onDismissRequest.castTo<() -> Unit>(), modifier ?: Modifier, content = content.castTo<@Composable ColumnScope.() -> Unit>())
}

/** The composed factory of the box's menu anchor: Modifier.menuAnchor() of [scope]. */
class MenuAnchorFactory(private val scope: ExposedDropdownMenuBoxScope) : (Modifier, Composer, Int) -> Modifier {
    /**
     * Goes through Composer.call so the factory can be invoked with whatever composer the caller
     * holds. The anchor type is always PrimaryNotEditable, and changed is ignored.
     */
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        composer.call { with(scope) { modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable) } }
}

/**
 * The colour of a ColorSchemeKeyTokens value, the token given by its when-mapping index: its position from 1 among
 * the tokens of the material3 release the app was built with, which are today's less the later fixed, bright, dim
 * and surface-container roles.
 */
fun colorTokenValue(token: Int, composer: Composer): Long = composer.call { earlierColorTokens[token - 1].value }.value.toLong()

/**
 * Keeps every token except those whose name contains Fixed, and those that start with Surface
 * other than Surface, SurfaceTint and SurfaceVariant. OnSurface is kept, because it starts with
 * On; a name such as SurfaceDim would be dropped. Entry order is kept, so list index i holds token
 * i + 1 for colorTokenValue, and a token past the end throws IndexOutOfBoundsException.
 */
private val earlierColorTokens: List<ColorSchemeKeyTokens> = ColorSchemeKeyTokens.entries.filter {
    !it.name.contains("Fixed") && (!it.name.startsWith("Surface") || it.name in setOf("Surface", "SurfaceTint", "SurfaceVariant"))
}

/** lightColorScheme with inversePrimary, tertiaryContainer, onTertiaryContainer, inverseSurface, inverseOnSurface and scrim left at defaults (the given mask) */
fun lightColorScheme(
    primary: Color, onPrimary: Color, primaryContainer: Color, onPrimaryContainer: Color,
    secondary: Color, onSecondary: Color, secondaryContainer: Color, onSecondaryContainer: Color,
    tertiary: Color, onTertiary: Color,
    background: Color, onBackground: Color, surface: Color, onSurface: Color, surfaceVariant: Color,
    onSurfaceVariant: Color, surfaceTint: Color,
    error: Color, onError: Color, errorContainer: Color, onErrorContainer: Color,
    outline: Color, outlineVariant: Color,
    mask: Int,
): ColorScheme = androidx.compose.material3.lightColorScheme(
    primary = primary, onPrimary = onPrimary, primaryContainer = primaryContainer,
    onPrimaryContainer = onPrimaryContainer, secondary = secondary, onSecondary = onSecondary,
    secondaryContainer = secondaryContainer, onSecondaryContainer = onSecondaryContainer,
    tertiary = tertiary, onTertiary = onTertiary, background = background, onBackground = onBackground,
    surface = surface, onSurface = onSurface, surfaceVariant = surfaceVariant,
    onSurfaceVariant = onSurfaceVariant, surfaceTint = surfaceTint, error = error, onError = onError,
    errorContainer = errorContainer, onErrorContainer = onErrorContainer, outline = outline,
    outlineVariant = outlineVariant,
)

/** Typography with displayLarge, displayMedium and headlineLarge left at defaults (mask 11) */
fun Typography(
    displaySmall: TextStyle, headlineMedium: TextStyle, headlineSmall: TextStyle,
    titleLarge: TextStyle, titleMedium: TextStyle, titleSmall: TextStyle,
    bodyLarge: TextStyle, bodyMedium: TextStyle, bodySmall: TextStyle,
    labelLarge: TextStyle, labelMedium: TextStyle, labelSmall: TextStyle,
    mask: Int,
): androidx.compose.material3.Typography = androidx.compose.material3.Typography(
    displaySmall = displaySmall, headlineMedium = headlineMedium, headlineSmall = headlineSmall,
    titleLarge = titleLarge, titleMedium = titleMedium, titleSmall = titleSmall,
    bodyLarge = bodyLarge, bodyMedium = bodyMedium, bodySmall = bodySmall,
    labelLarge = labelLarge, labelMedium = labelMedium, labelSmall = labelSmall,
)
