package com.evnoto.billing.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.evnoto.billing.ui.theme.BrandColors
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.border
import java.text.DecimalFormat

// Shared pieces the guest screens call that BillingComponents.kt does not have yet: the rupee
// formatter, the card divider, the tone notice and the staggered entrance.

private val RupeeFormat = DecimalFormat("#,##0.##")

/** "Rs 1,234.5" */
fun formatRupees(amount: Double): String = "Rs " + RupeeFormat.format(amount)

/** Thin line between sections of a card. */
@Composable
fun CardDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier, thickness = 1.dp, color = OceanThemeAccessor.currentOceanColors().border)
}

/** Colours (container, content) of a tone. */
@Composable
fun toneColors(tone: StatusTone): Pair<Color, Color> {
    val colors = OceanThemeAccessor.currentOceanColors()
    fun c(packed: Long) = Color(packed.toULong())
    return when (tone) {
        StatusTone.Ok -> c(colors.okTint) to c(colors.ok)
        StatusTone.Warn -> c(colors.warnTint) to c(colors.warn)
        StatusTone.Bad -> c(colors.badTint) to c(colors.bad)
        StatusTone.Brand -> BrandColors.primary.copy(alpha = 0.12f) to BrandColors.primary
        StatusTone.Neutral -> c(colors.line) to c(colors.muted)
    }
}

/** [StatusLabel] under the name the screens use. */
@Composable
fun StatusNotice(
    text: String,
    tone: StatusTone,
    modifier: Modifier = Modifier,
    action: (@Composable () -> Unit)? = null,
) = StatusLabel(text, tone, modifier, action)

/** Fades and lifts the element in, each [index] starting 60 ms after the one before. */
fun Modifier.staggeredEntrance(index: Int): Modifier = composed {
    val progress = remember { Animatable(0f) }
    LaunchedEffect(Unit) {
        progress.animateTo(1f, tween(durationMillis = 360, delayMillis = 60 * index.coerceIn(0, 8)))
    }
    graphicsLayer {
        alpha = progress.value
        translationY = (1f - progress.value) * 24.dp.toPx()
    }
}

/** [staggeredEntrance] under the name the area picker uses. */
fun Modifier.appearAnimation(index: Int): Modifier = staggeredEntrance(index)

/** [staggeredEntrance] under the name the landing page uses. */
fun Modifier.animateEntrance(index: Int): Modifier = staggeredEntrance(index)
