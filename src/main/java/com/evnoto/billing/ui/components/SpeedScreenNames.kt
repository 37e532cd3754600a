// Names the speed-test screen reads from the components package: the staggered entrance and the tone colours.
package com.evnoto.billing.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.billing.compose.appearAnimation
import com.evnoto.billing.ui.theme.OceanThemeAccessor

/** The staggered entrance ([appearAnimation]) under the name the speed screen uses. */
fun Modifier.staggeredEntrance(index: Int): Modifier = appearAnimation(index)

/** (background, content) colours of a status tone. */
@Composable
fun toneColors(tone: StatusTone): Pair<Color, Color> {
    val c = OceanThemeAccessor.currentOceanColors()
    val (bg, fg) = when (tone) {
        StatusTone.Ok -> c.okTint to c.ok
        StatusTone.Warn -> c.warnTint to c.warn
        StatusTone.Bad -> c.badTint to c.bad
        else -> c.line to c.muted
    }
    return Color(bg.toULong()) to Color(fg.toULong())
}
