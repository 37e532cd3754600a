/*
 * Animates coloured fibre lines by feeding an endlessly reversing drift value into a canvas
 * drawer. The one-argument FibreDrift owns the animation and passes each frame's value to the
 * two-argument overload. That overload draws the fixed five-colour spectrum at the given position,
 * so it can also be called directly with a still or externally driven value.
 */
package app.billing.compat

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.evnoto.billing.ui.screens.SpectrumWaveCanvas
import com.evnoto.billing.ui.theme.BrandColors

/** The spectrum the fibre lines cycle through. */
private val FibreSpectrum: List<Color> = listOf(
    BrandColors.accentLight,
    BrandColors.spectrumYellow,
    BrandColors.spectrumPink,
    BrandColors.spectrumGreen,
    Color.White,
)

/** The animated fibre lines behind a header: [drift] sweeps from -1 to 1 and back (as FibreDriftAnimation). */
@Composable
fun FibreDrift(modifier: Modifier) {
    val transition = rememberInfiniteTransition(label = "fibre")
    // Each sweep lasts 5,200 ms with eased ends, and Reverse runs it back, so one full -1 → 1 → -1
    // cycle takes 10.4 s.
    val drift by transition.animateFloat(
        initialValue = -1f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(5_200, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "drift",
    )
    FibreDrift(modifier, drift)
}

/** The fibre lines at one [drift] position. */
@Composable
fun FibreDrift(modifier: Modifier, drift: Float) {
    Canvas(modifier, onDraw = SpectrumWaveCanvas(FibreSpectrum, drift))
}
