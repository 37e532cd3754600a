/*
 * Shared Compose pieces for the billing screens: buttons, cards, headers, status pills, rupee
 * amounts, empty and skeleton states, pulse rings and the bubble bottom bar. Several composables
 * come in pairs. A public overload fills in defaults and passes currentComposer with zero flags.
 * An explicit overload opens a restart group, builds the content and registers a renderer object
 * that holds its arguments, so the runtime can redraw that group alone by calling the explicit
 * overload again. Many names are aliases that forward to one implementation, so a change to
 * SurfaceCard, SectionHeader or ActionButton reaches every alias. Status codes map to tones first,
 * then tones map to theme colours.
 */
package com.evnoto.billing.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Receipt
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evnoto.billing.ui.theme.BrandColors
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.TabularFigures
import com.evnoto.billing.ui.theme.border
import com.evnoto.billing.ui.theme.textPrimary
import com.evnoto.billing.ui.theme.textSecondary
import com.evnoto.billing.ui.call
import java.text.DecimalFormat

/** Diameter of the bottom bar's sliding bubble, in dp. */
val BubbleSize: Float = 52f

/** Height of the bottom bar, in dp; the bubble rises above it by [BarBubbleRise]. */
val BarHeight: Float = 64f

/**
 * Added to BarHeight to give the height of SegmentedBar's box: 64 + 15 gives 79 dp.
 */
private const val BarBubbleRise = 15f

// ---------------------------------------------------------------------------------------------
// Buttons

/** Primary button: spinner while [loading], else optional [icon] and [text]; scales down while pressed. */
@Composable
@NonRestartableComposable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    icon: ImageVector? = null,
    colors: ButtonColors? = null,
) = ActionButton(text, onClick, modifier, enabled, loading, icon, colors, currentComposer, 0, 0)

/** [ActionButton] with the icon as the fourth positional argument. */
@Composable
@NonRestartableComposable
fun ActionButton(text: String, onClick: () -> Unit, modifier: Modifier, icon: ImageVector) =
    ActionButton(text, onClick, modifier, true, false, icon, null)

/** [ActionButton] under the name the cash collection screen uses. */
@Composable
fun BillingButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, loading: Boolean = false) =
    ActionButton(text, onClick, modifier, enabled, loading)

/** [ActionButton] with an explicit composer (called again by [AppButtonRenderer] on recomposition). */
@JvmName("ActionButtonExplicit")
@Suppress("UNCHECKED_CAST")
fun ActionButton(
    text: String,
    onClick: () -> Any?,
    modifier: Modifier?,
    enabled: Boolean,
    loading: Boolean,
    icon: ImageVector?,
    colors: ButtonColors?,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    // The key identifies this restart group to the composer and must stay the same between
    // compositions; each explicit overload here uses its own key.
    val restart = composer.startRestartGroup(-1650296434)
    restart.call {
        // When no colours are passed, the theme's default button colours are read here, inside the
        // group.
        val buttonColors = colors ?: ButtonDefaults.buttonColors()
        // The Surface below has no click handler of its own, so clicks reach onClick only through
        // this modifier, which is told the button is active only when it is enabled and not
        // loading.
        val pressScale = PressScaleModifier(enabled && !loading, onClick) as @Composable Modifier.() -> Modifier
        // Colours depend on enabled alone, so a button that is enabled and loading keeps its
        // normal colours while the spinner shows.
        Surface(
            modifier = (modifier ?: Modifier).composed(factory = pressScale),
            shape = ButtonDefaults.shape,
            color = if (enabled) buttonColors.containerColor else buttonColors.disabledContainerColor,
            contentColor = if (enabled) buttonColors.contentColor else buttonColors.disabledContentColor,
        ) {
            // labelLarge becomes the local text style, so text inside the row that takes the local
            // style uses it.
            ProvideTextStyle(MaterialTheme.typography.labelLarge) {
                // The row keeps Material's minimum button size and content padding, so this custom
                // Surface measures like a standard button.
                Row(
                    Modifier
                        .defaultMinSize(ButtonDefaults.MinWidth, ButtonDefaults.MinHeight)
                        .padding(ButtonDefaults.ContentPadding),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    content = ButtonContent(loading, icon, text) as @Composable RowScope.() -> Unit,
                )
            }
        }
    }
    // endRestartGroup returns null when nothing in the group needs a later restart. Otherwise the
    // renderer captures every argument and the flags, and the runtime calls it to rerun this
    // overload with a fresh composer.
    restart.endRestartGroup()?.updateScope(
        AppButtonRenderer(text, onClick, modifier, enabled, loading, icon, colors, changed, default) as (Composer, Int) -> Unit,
    )
}

/** Secondary (outlined) button with an optional [icon]. */
@Composable
@NonRestartableComposable
fun TextActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    enabled: Boolean = true,
) = TextActionButton(text, onClick, modifier, icon, enabled, currentComposer, 0, 0)

/** [TextActionButton] with an explicit composer (called again by [IconButtonRenderer]). */
@JvmName("TextActionButtonExplicit")
@Suppress("UNCHECKED_CAST")
fun TextActionButton(
    text: String,
    onClick: () -> Any?,
    modifier: Modifier?,
    icon: ImageVector?,
    enabled: Boolean,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    val restart = composer.startRestartGroup(1371934810)
    restart.call {
        // The handler is wrapped because this overload takes onClick as () -> Any? while
        // OutlinedButton expects () -> Unit; the call's result is dropped.
        OutlinedButton(
            onClick = { onClick() },
            modifier = modifier ?: Modifier,
            enabled = enabled,
            content = OutlinedButtonContent(icon, text) as @Composable RowScope.() -> Unit,
        )
    }
    // The renderer takes the arguments in this overload's order, icon before enabled, which
    // differs from ActionButton's order.
    restart.endRestartGroup()?.updateScope(
        IconButtonRenderer(text, onClick, modifier, icon, enabled, changed, default) as (Composer, Int) -> Unit,
    )
}

// ---------------------------------------------------------------------------------------------
// Cards, headers, text

/** Rounded surface card; [content] is laid out in a column inside [contentPadding]. */
@Composable
fun SurfaceCard(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    content: @Composable ColumnScope.() -> Unit,
) {
    // fillMaxWidth is added after the caller's modifier, so every card stretches to the width it
    // is offered; tonal and shadow elevation of 1 dp lift it off the background.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.colorScheme.surface,
        tonalElevation = 1.dp,
        shadowElevation = 1.dp,
    ) {
        // Padding goes inside the Surface, so the rounded background reaches the card's edges
        // while content stays 16 dp inside them by default.
        Column(Modifier.padding(contentPadding), content = content)
    }
}

/** [SurfaceCard] under the name the settings section uses. */
@Composable
fun BillingCard(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    content: @Composable ColumnScope.() -> Unit,
) = SurfaceCard(modifier, contentPadding, content)

/** [SurfaceCard] under the name the staff customer and summary screens use. */
@Composable
fun SectionCard(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    content: @Composable ColumnScope.() -> Unit,
) = SurfaceCard(modifier, contentPadding, content)

/** [SurfaceCard] under the name the challan and package screens use. */
@Composable
fun Panel(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    content: @Composable ColumnScope.() -> Unit,
) = SurfaceCard(modifier, contentPadding, content)

/** [SurfaceCard] under the name the add-customer form uses. */
@Composable
fun ContentCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    SurfaceCard(modifier, content = content)

/** Section title with an optional trailing [action]. */
@Composable
@NonRestartableComposable
fun SectionHeader(title: String, modifier: Modifier = Modifier, action: (@Composable () -> Unit)? = null) =
    @Suppress("UNCHECKED_CAST")
    SectionHeader(title, modifier, action as ((Any?, Any?) -> Any?)?, currentComposer, 0, 0)

/** [SectionHeader] with an explicit composer (called again by [TitleActionRenderer]). */
@JvmName("SectionHeaderExplicit")
@Suppress("UNCHECKED_CAST")
fun SectionHeader(title: String, modifier: Modifier?, action: ((Any?, Any?) -> Any?)?, composer: Composer, changed: Int, default: Int) {
    val restart = composer.startRestartGroup(-1086392405)
    restart.call {
        Row(
            (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all the width the action leaves, pushing the action to
            // the trailing edge; a long title wraps instead of covering the action.
            Text(
                title,
                Modifier.weight(1f),
                color = OceanThemeAccessor.currentOceanColors().textPrimary,
                style = MaterialTheme.typography.titleMedium,
            )
            // The action travels through this overload as (Any?, Any?) -> Any? and is cast back to
            // a composable lambda before it is called, so callers must pass a composable () ->
            // Unit, as the public overload does.
            if (action != null) {
                (action as @Composable () -> Unit)()
            }
        }
    }
    restart.endRestartGroup()?.updateScope(
        TitleActionRenderer(title, modifier, action, changed, default) as (Composer, Int) -> Unit,
    )
}

/** [SectionHeader] without an action, under the name the settings and package screens use. */
@Composable
fun SectionTitle(text: String, modifier: Modifier = Modifier) = SectionHeader(text, modifier)

/** Thin divider between rows of a card. */
@Composable
@NonRestartableComposable
fun SectionDivider() = SectionDivider(currentComposer, 0)

/** [SectionDivider] with an explicit composer (called again by [SectionDividerRenderer]). */
@JvmName("SectionDividerExplicit")
@Suppress("UNCHECKED_CAST")
fun SectionDivider(composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(-298170520)
    restart.call {
        // The divider gets 8 dp above and below, and its colour follows the theme's border colour.
        HorizontalDivider(Modifier.padding(vertical = 8.dp), color = OceanThemeAccessor.currentOceanColors().border)
    }
    restart.endRestartGroup()?.updateScope(SectionDividerRenderer(changed) as (Composer, Int) -> Unit)
}

/** Small secondary text. */
@Composable
@NonRestartableComposable
fun Caption(text: String, modifier: Modifier = Modifier) = Caption(text, modifier, currentComposer, 0, 0)

/** [Caption] with an explicit composer (called again by [CaptionRenderer]). */
@JvmName("CaptionExplicit")
fun Caption(text: String, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
    val restart = composer.startRestartGroup(1919373412)
    // The modifier is resolved before the group body, so the same non-null value is drawn and
    // handed to CaptionRenderer, whose constructor takes a non-null Modifier.
    val captionModifier = modifier ?: Modifier
    restart.call {
        Text(
            text,
            captionModifier,
            color = OceanThemeAccessor.currentOceanColors().textSecondary,
            style = MaterialTheme.typography.bodySmall,
        )
    }
    restart.endRestartGroup()?.updateScope(CaptionRenderer(text, captionModifier, changed, default))
}

// ---------------------------------------------------------------------------------------------
// Status

/** Colours (content, container) of a tone. */
@Composable
private fun toneColorsOf(tone: StatusTone): Pair<Color, Color> {
    val colors = OceanThemeAccessor.currentOceanColors()
    // The pair is (content, container), the reverse of toneColors in GuestComponents.kt. The
    // tone's ordinal is looked up in StatusToneSwitchMap's table, and the number found there picks
    // the pair; any number other than 1 to 4 falls to the muted-on-line pair. Theme colours are
    // stored as packed Long values and become Color through their unsigned form.
    return when (StatusToneSwitchMap.`$EnumSwitchMapping$0`[tone.ordinal]) {
        1 -> Color(colors.ok.toULong()) to Color(colors.okTint.toULong())
        2 -> Color(colors.warn.toULong()) to Color(colors.warnTint.toULong())
        3 -> Color(colors.bad.toULong()) to Color(colors.badTint.toULong())
        // The brand tone has no theme entry: its container is the brand colour at 12 % opacity.
        4 -> BrandColors.primary to BrandColors.primary.copy(alpha = 0.12f)
        else -> Color(colors.muted.toULong()) to Color(colors.line.toULong())
    }
}

/** Label and tone for a backend status code; [ledger] rows show unpaid amounts as due. */
private fun statusInfoOf(status: String, ledger: Boolean): StatusInfo {
    // Trimming and upper-casing let codes match in any case and with stray spaces, so " paid "
    // counts as PAID.
    val code = status.trim().uppercase()
    val tone = when (code) {
        "PAID", "ACTIVE", "RESOLVED", "VERIFIED", "APPROVED", "CLOSED" -> StatusTone.Ok
        "PENDING", "PENDING_APPROVAL", "IN_PROGRESS", "PARTIAL", "DRAFT" -> StatusTone.Warn
        "UNPAID", "OVERDUE", "SUSPENDED", "REJECTED", "DECLINED", "MISSED" -> StatusTone.Bad
        "OPEN" -> StatusTone.Brand
        else -> StatusTone.Neutral
    }
    // The ledger rule runs after the tone is chosen and overrides both label and tone: on a
    // ledger, UNPAID and PENDING become "Due" in the bad tone, while PENDING off a ledger stays
    // "Pending" in the warn tone.
    if (ledger && (code == "UNPAID" || code == "PENDING")) {
        return StatusInfo("Due", StatusTone.Bad)
    }
    // The label is the code in sentence case with underscores as spaces, so PENDING_APPROVAL
    // becomes "Pending approval"; unknown codes still get a label, only in the neutral tone.
    val label = code.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }
    // A blank status leaves an empty label, which becomes null, so StatusBadge falls back to the
    // raw text.
    return StatusInfo(label.ifEmpty { null }, tone)
}

/** Pill with the label and colours of [status]. */
@Composable
@NonRestartableComposable
fun StatusBadge(status: String, modifier: Modifier = Modifier, ledger: Boolean = false) =
    StatusBadge(status, modifier, ledger, currentComposer, 0, 0)

/** [StatusBadge] with an explicit composer (called again by [StatusBadgeRenderer]). */
@JvmName("StatusBadgeExplicit")
@Suppress("UNCHECKED_CAST")
fun StatusBadge(status: String, modifier: Modifier?, ledger: Boolean, composer: Composer, changed: Int, default: Int) {
    val restart = composer.startRestartGroup(-1482061379)
    restart.call {
        val info = statusInfoOf(status, ledger)
        val (content, container) = toneColorsOf(info.tone)
        // The raw status shows only when the label is null, that is when the trimmed code is
        // empty. RoundedCornerShape(50) rounds each end by half the height into a pill, and
        // maxLines = 1 keeps it on one line.
        Text(
            info.label ?: status,
            (modifier ?: Modifier)
                .clip(RoundedCornerShape(50))
                .background(container)
                .padding(horizontal = 10.dp, vertical = 3.dp),
            color = content,
            style = MaterialTheme.typography.labelMedium,
            maxLines = 1,
        )
    }
    // The renderer keeps the original status string and ledger flag, so a restart works out label
    // and tone again from them.
    restart.endRestartGroup()?.updateScope(
        StatusBadgeRenderer(status, modifier, ledger, changed, default) as (Composer, Int) -> Unit,
    )
}

/** Message box in the colours of [tone], with an optional trailing [action]. */
@Composable
fun StatusLabel(
    text: String,
    tone: StatusTone,
    modifier: Modifier = Modifier,
    action: (@Composable () -> Unit)? = null,
) {
    // Unlike StatusBadge, this takes the tone directly and skips statusInfoOf, so any message can
    // use any tone.
    val (content, container) = toneColorsOf(tone)
    Row(
        modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .background(container)
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the message wrap in the space the action leaves, keeping the action at
        // the end of the row.
        Text(text, Modifier.weight(1f), color = content, style = MaterialTheme.typography.bodyMedium)
        if (action != null) {
            action()
        }
    }
}

// ---------------------------------------------------------------------------------------------
// Amounts

private val AmountFormat = DecimalFormat("#,##0.##")

/** "Rs 1,234.5" */
fun formatRupees(amount: Double): String = "Rs " + AmountFormat.format(amount)

/** [formatRupees] under the name the cash collection screen uses. */
fun Double.moneyText(): String = formatRupees(this)

/** Amount in rupees with tabular figures. */
@Composable
@NonRestartableComposable
fun AmountText(
    amount: Double,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
) = AmountText(
    amount,
    modifier,
    if (fontWeight != null) style.copy(fontWeight = fontWeight) else style,
    color.value.toLong(),
    currentComposer,
    0,
    0,
)

/** [AmountText] with an explicit composer and a packed colour (called again by [AmountTextRenderer]). */
@JvmName("AmountTextExplicit")
fun AmountText(amount: Double, modifier: Modifier?, style: TextStyle?, color: Long, composer: Composer, changed: Int, default: Int) {
    val restart = composer.startRestartGroup(-407921580)
    // Resolved outside the group, so AmountTextRenderer receives the same non-null modifier the
    // Text uses.
    val amountModifier = modifier ?: Modifier
    restart.call {
        // A null style falls back to the local style, read inside the group; the renderer is given
        // TextStyle.Default in its place, so a restarted call draws with that instead.
        val amountStyle = style ?: LocalTextStyle.current
        // remember has no key, so shown starts at the first amount seen and afterwards changes
        // only through SetTargetValueSuspend.
        val shown = remember { mutableStateOf(amount) }
        // Keyed on amount: each new amount cancels the running effect and starts another one with
        // the new target and the same state.
        LaunchedEffect(amount) { SetTargetValueSuspend(amount, shown) }
        // The text shows shown.value, not amount, so it follows the state. The pattern groups
        // thousands and keeps at most two decimals: 1234.5 shows as "Rs 1,234.5", 1234.567 rounds
        // to "Rs 1,234.57" and 1200.0 shows as "Rs 1,200". The colour arrives packed as Long and
        // is unpacked through its unsigned form. TabularFigures is merged last, so it overrides
        // the caller's style.
        Text(
            formatRupees(shown.value),
            amountModifier,
            color = Color(color.toULong()),
            style = amountStyle.merge(TabularFigures),
            maxLines = 1,
        )
    }
    // Restarts rerun this overload with the stored amount, resolved modifier, style and packed
    // colour.
    restart.endRestartGroup()?.updateScope(
        AmountTextRenderer(amount, amountModifier, style ?: TextStyle.Default, color, changed, default),
    )
}

// ---------------------------------------------------------------------------------------------
// Empty and loading states

/** Up to two initials of [name] ("Ali Khan" → "AK"), or "?" when it is blank. */
fun initials(name: String): String {
    // Splitting on runs of whitespace and dropping empty pieces means "  ali   khan raza " gives
    // ali, khan and raza.
    val words = name.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
    // An empty or blank name has no words and shows "?".
    if (words.isEmpty()) return "?"
    // Only the first two words count, so that example gives "AK", and a single word such as "Ali"
    // gives "A".
    return words.take(2).joinToString("") { it.first().uppercase() }
}

/** The icon of the empty bills list (Icons.Outlined.Receipt). */
val billsIcon: ImageVector get() = Icons.Outlined.Receipt

/** Centred icon, title and message, with an optional [action] below. */
@Composable
fun EmptyState(
    icon: ImageVector,
    title: String,
    message: String,
    modifier: Modifier = Modifier,
    action: (@Composable () -> Unit)? = null,
) {
    Column(
        modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Size 56 dp with 14 dp of inner padding leaves a 28 dp glyph on a brand circle at 10 %
        // opacity. Clip comes before background, so the tint is round. The null content
        // description marks the icon as decorative, leaving the title to describe the state.
        Icon(
            icon,
            null,
            Modifier
                .size(56.dp)
                .clip(CircleShape)
                .background(BrandColors.primary.copy(alpha = 0.10f))
                .padding(14.dp),
            tint = BrandColors.primary,
        )
        Spacer(Modifier.height(16.dp))
        Text(
            title,
            color = OceanThemeAccessor.currentOceanColors().textPrimary,
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(6.dp))
        Text(
            message,
            color = OceanThemeAccessor.currentOceanColors().textSecondary,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
        )
        // The 16 dp gap is added only together with an action, so an empty state without one ends
        // at the message.
        if (action != null) {
            Spacer(Modifier.height(16.dp))
            action()
        }
    }
}

/** Skeleton shimmer: a band sweeping across the surface-variant background. */
@Suppress("UNCHECKED_CAST")
fun Modifier.shimmer(): Modifier = composed(factory = ShimmerModifier.INSTANCE as @Composable Modifier.() -> Modifier)

/** Shimmering placeholder block. */
@Composable
fun SkeletonBox(height: Dp, modifier: Modifier = Modifier, cornerRadius: Dp = 12.dp) {
    // clip comes before shimmer, so the sweeping band is drawn inside the rounded corners.
    Spacer(
        modifier
            .fillMaxWidth()
            .height(height)
            .clip(RoundedCornerShape(cornerRadius))
            .shimmer(),
    )
}

/** [count] shimmering rows. */
@Composable
fun SkeletonList(count: Int, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Each row is 72 dp and rows sit 12 dp apart, so three rows take 3 × 72 + 2 × 12 = 240 dp;
        // a count of zero or less draws nothing.
        repeat(count) { SkeletonBox(height = 72.dp, cornerRadius = 16.dp) }
    }
}

/** Three rings growing out of the centre and fading, one after another. */
@Composable
@Suppress("UNCHECKED_CAST")
fun PulseRings(color: Color, sizeDp: Int, modifier: Modifier = Modifier) {
    val transition = rememberInfiniteTransition("pulse")
    val phases = ArrayList<State<*>>()
    // The loop always runs three times, so the animations are created in the same order on every
    // composition and each ring keeps its own remembered state.
    for (ring in 0 until 3) {
        // Each ring runs from 0 to 1 linearly over 1800 ms and starts 600 ms after the one before
        // (0, 600, 1200), so the rings stay a third of a cycle apart.
        phases += transition.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                tween(1800, easing = LinearEasing),
                initialStartOffset = StartOffset(ring * 600),
            ),
            label = "ring$ring",
        )
    }
    // The states themselves, not their current values, are handed to PhaseDotsDrawBlock along with
    // the colour packed as Long.
    Canvas(
        modifier.size(sizeDp.dp),
        onDraw = PhaseDotsDrawBlock(color.value.toLong(), phases),
    )
}

// ---------------------------------------------------------------------------------------------
// Bottom bar

/** [BarItem] with the names the customer tab bar uses; the unused [marker] keeps it apart from the Java constructor. */
fun BarItem(
    label: String,
    iconOutline: ImageVector,
    iconFilled: ImageVector,
    badgeCount: Int?,
    @Suppress("UNUSED_PARAMETER") marker: Unit = Unit,
): BarItem = BarItem(label, iconOutline, iconFilled, badgeCount)

/** Bottom bar with a bubble that slides under the selected item. */
@Composable
@Suppress("UNCHECKED_CAST")
fun SegmentedBar(items: List<BarItem>, selectedIndex: Int, onSelect: (Int) -> Unit, modifier: Modifier = Modifier) {
    // The box is BarHeight + BarBubbleRise tall, 64 + 15 = 79 dp, and BoxWithConstraints offers
    // its constraints to BubbleSelectorContent; taps go back through onSelect with an index.
    BoxWithConstraints(
        modifier.fillMaxWidth().height((BarHeight + BarBubbleRise).dp),
        content = BubbleSelectorContent(items, selectedIndex, onSelect) as @Composable BoxWithConstraintsScope.() -> Unit,
    )
}

/** [SegmentedBar] under the name the staff screens use. */
@Composable
fun BottomBar(items: List<BarItem>, selectedIndex: Int, onSelect: (Int) -> Unit) =
    SegmentedBar(items, selectedIndex, onSelect)
