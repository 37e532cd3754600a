/*
 * Draws a check mark over a round tinted disc whose size pulses slowly, as a marker for a finished
 * step. The pulse comes from an infinite transition that scales the disc, while the check itself
 * never scales. Colours come from the current ocean palette, with the disc's packed okTint turned
 * into a Color.
 */
package app.billing.compose

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.success

/** The success mark of a finished step: a check in a softly glowing (gently pulsing) round badge. */
@Composable
fun GlowingSuccessBadge(modifier: Modifier = Modifier) {
    val colors = OceanThemeAccessor.currentOceanColors()
    // The scale swings from 0.94 to 1.06 over 1.2 s each way, so a full cycle takes 2.4 s.
    val glow by rememberInfiniteTransition(label = "glow").animateFloat(
        initialValue = 0.94f,
        targetValue = 1.06f,
        animationSpec = infiniteRepeatable(tween(1_200), RepeatMode.Reverse),
        label = "glowScale",
    )
    Box(modifier.size(96.dp), contentAlignment = Alignment.Center) {
        // The disc reaches at most 88 × 1.06 ≈ 93.3 dp and at least 82.7 dp, so the pulse stays
        // within the 96 dp box.
        Surface(Modifier.size(88.dp).scale(glow), shape = CircleShape, color = Color(colors.okTint.toULong())) {}
        Icon(Icons.Filled.Check, contentDescription = null, tint = colors.success, modifier = Modifier.size(44.dp))
    }
}
