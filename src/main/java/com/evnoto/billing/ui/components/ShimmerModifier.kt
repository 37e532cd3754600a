/*
 * Builds a background modifier that draws an animated shimmer: a scrim and highlight colour from
 * the theme form a three-stop linear gradient, and an infinite transition moves its position.
 * invoke has to run inside composition, because it reads theme values and sets up the transition
 * through the composer it is given. The replaceable group it opens first is closed just before it
 * returns.
 */
package com.evnoto.billing.ui.components

import androidx.compose.material3.MaterialTheme
import com.evnoto.billing.ui.*
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import androidx.compose.animation.core.LinearEasing
import com.evnoto.billing.ui.theme.PackedColors
import com.evnoto.billing.ui.theme.highlightColor
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.foundation.background
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.TileMode

class ShimmerModifier : kotlin.jvm.internal.Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        modifierArg: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        val modifier = modifierArg as Modifier
        val composer = composerArg as Composer
        composer.startReplaceableGroup(-442407433)
        val scrim: Long = composer.call { MaterialTheme.colorScheme.surfaceVariant }.value.toLong()
        // The highlight colour gets alpha 0.9 before it is used as the middle stop of the
        // gradient.
        val tint: Long = PackedColors.withAlpha(OceanThemeAccessor.currentOceanColors(composer).highlightColor(), 0.9f)
        val transition = rememberInfiniteTransition("shimmer", composer, 0)
        // The value moves between -1.0 and 2.0 under the repeating spec.
        val animatedValue: State<Float> = animateFloat(
            transition,
            -1.0f,
            2.0f,
            infiniteRepeatable(
                tween(1300, 0, LinearEasing, 2),
                0,
                6,
            ),
            "shimmerX",
            composer,
            29112,
            0,
        )
        // Scrim at both ends with the tint in the middle gives one bright band.
        val colors = listOf(PackedColors.color(scrim), PackedColors.color(tint), PackedColors.color(scrim))
        // Gradient band sweeps horizontally as the animated value moves.
        val start = Offset(animatedValue.value * 600.0f, 0.0f)
        // The band is 600 wide and slopes 200 down. At -1.0 it runs from x -600 to 0, and at 2.0
        // from 1200 to 1800.
        val end = Offset(animatedValue.value * 600.0f + 600.0f, 200.0f)
        // Clamp carries the end stops past the band, and both of them are the scrim.
        val brush = Brush.linearGradient(colors, start, end, TileMode.Clamp)
        val result = modifier.background(
            brush,
        )
        // Closes the group opened at the start of invoke, so every call leaves the group balanced.
        composer.endReplaceableGroup()
        return result
    }

    /**
     * There is one shared instance, and it holds no state.
     */
    companion object {
        @JvmField
        val INSTANCE = ShimmerModifier()
    }
}
