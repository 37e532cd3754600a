/*
 * Tone colours and a staggered fade-in for the guest screens. toneColors maps each StatusTone
 * straight to a pair of theme colours. staggeredEntrance is a composed modifier whose Animatable
 * runs once per element and drives alpha and vertical offset in a graphics layer.
 */
package com.evnoto.billing.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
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

// Shared pieces the guest screens call that BillingComponents.kt does not have yet: tone colours
// and the staggered entrance.

/** Colours (container, content) of a tone. */
@Composable
fun toneColors(tone: StatusTone): Pair<Color, Color> {
    val colors = OceanThemeAccessor.currentOceanColors()
    fun c(packed: Long) = Color(packed.toULong())
    // Pairs are (container, content), the reverse order of toneColorsOf in BillingComponents.kt,
    // and the when covers every StatusTone.
    return when (tone) {
        StatusTone.Ok -> c(colors.okTint) to c(colors.ok)
        StatusTone.Warn -> c(colors.warnTint) to c(colors.warn)
        StatusTone.Bad -> c(colors.badTint) to c(colors.bad)
        StatusTone.Brand -> BrandColors.primary.copy(alpha = 0.12f) to BrandColors.primary
        StatusTone.Neutral -> c(colors.line) to c(colors.muted)
    }
}

/** Fades and lifts the element in, each [index] starting 60 ms after the one before. */
fun Modifier.staggeredEntrance(index: Int): Modifier = composed {
    val progress = remember { Animatable(0f) }
    LaunchedEffect(Unit) {
        // The index is clamped to 0..8, so delays run from 0 to 480 ms: index 3 waits 180 ms, and
        // index 20 waits 480 ms. LaunchedEffect(Unit) runs once, so a later index change does not
        // replay the animation.
        progress.animateTo(1f, tween(durationMillis = 360, delayMillis = 60 * index.coerceIn(0, 8)))
    }
    graphicsLayer {
        alpha = progress.value
        translationY = (1f - progress.value) * 24.dp.toPx()
    }
}

/** [staggeredEntrance] under the name the area picker uses. */
fun Modifier.appearAnimation(index: Int): Modifier = staggeredEntrance(index)
