@file:OptIn(ExperimentalMaterial3Api::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import com.evnoto.billing.ui.call
import com.evnoto.billing.ui.castTo

// m1_2.e = ColorSchemeKeyTokens.value, the token given by its when-mapping index (its position from 1 among the tokens of the material3 release the app was built with).

/** The tokens of that release: today's, less the later fixed, bright, dim and surface-container roles. */
private val earlierColorTokens: List<ColorSchemeKeyTokens> = ColorSchemeKeyTokens.entries.filter {
    !it.name.contains("Fixed") && (!it.name.startsWith("Surface") || it.name in setOf("Surface", "SurfaceTint", "SurfaceVariant"))
}

fun m1_2.e(token: Int, composer: Composer): Long = composer.call { earlierColorTokens[token - 1].value }.value.toLong()

// androidx.compose.material3: ExposedDropdownMenuBoxScope (i2_2; a … i = the fields of the box scope that its menu
// anchor reads, a(…) = ExposedDropdownMenu), the menu anchor's composed factory (h2_2), OutlinedTextField with every
// parameter (f5_2.a) and composer.consume(LocalShapes)

typealias i2_2 = ExposedDropdownMenuBoxScope

// The scope itself stands for each field of the box scope that the menu anchor reads.
val ExposedDropdownMenuBoxScope.a: ExposedDropdownMenuBoxScope get() = this
val ExposedDropdownMenuBoxScope.b: ExposedDropdownMenuBoxScope get() = this
val ExposedDropdownMenuBoxScope.c: ExposedDropdownMenuBoxScope get() = this
val ExposedDropdownMenuBoxScope.d: ExposedDropdownMenuBoxScope get() = this
val ExposedDropdownMenuBoxScope.e: ExposedDropdownMenuBoxScope get() = this
val ExposedDropdownMenuBoxScope.f: ExposedDropdownMenuBoxScope get() = this
val ExposedDropdownMenuBoxScope.g: ExposedDropdownMenuBoxScope get() = this
val ExposedDropdownMenuBoxScope.h: ExposedDropdownMenuBoxScope get() = this
val ExposedDropdownMenuBoxScope.i: ExposedDropdownMenuBoxScope get() = this

/** The composed factory of the box's menu anchor: Modifier.menuAnchor() of the scope handed in first. */
@Suppress("UNUSED_PARAMETER")
class h2_2(
    private val scope: ExposedDropdownMenuBoxScope,
    b: Any?, c: Any?, d: Any?, e: Any?, f: Any?, g: Any?, h: Any?, i: Any?,
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        composer.call { with(scope) { modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable) } }
}

/** ExposedDropdownMenu(expanded, onDismissRequest, modifier, content); mask 4 = modifier left at its default. */
@Suppress("UNUSED_PARAMETER")
fun ExposedDropdownMenuBoxScope.a(
    expanded: Boolean, onDismissRequest: Any, modifier: Modifier?, content: Any?, composer: Composer, changed: Int, mask: Int,
) = composer.call {
    ExposedDropdownMenu(expanded, onDismissRequest.castTo<() -> Unit>(), modifier ?: Modifier, content = content.castTo<@Composable ColumnScope.() -> Unit>())
}

/** The theme's shapes, as composer.consume(LocalShapes) reads them. */
fun Composer.consume(shapes: CurrentShapes): Shapes = call { shapes.current }

/** OutlinedTextField with every parameter; mask bits (by parameter position) leave a parameter at its default. */
@Suppress("UNUSED_PARAMETER")
fun f5_2.a(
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
    fun default(position: Int) = (mask and (1 shl position)) != 0
    val single = if (default(17)) false else singleLine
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

/**
 * R8 name for SnackbarHostState as the decompiled snackbar collectors hold it: [state] is the host, and
 * [b] is showSnackbar(message) with the other parameters left at their defaults.
 */
class u6(val state: SnackbarHostState) {
    companion object {
        @JvmStatic
        suspend fun b(host: u6, message: String): SnackbarResult = host.state.showSnackbar(message)
    }
}

// androidx.compose.material3.Typography getters in declaration order (g = titleLarge, h = titleMedium, i = titleSmall, l = bodySmall)

val Typography.g: TextStyle get() = titleLarge

val Typography.h: TextStyle get() = titleMedium

val Typography.i: TextStyle get() = titleSmall

val Typography.l: TextStyle get() = bodySmall
