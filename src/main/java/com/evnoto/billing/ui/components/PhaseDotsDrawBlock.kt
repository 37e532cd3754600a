/*
 * Draws concentric rings at the centre of the draw area, one per phase state, each drawn with the
 * shared base colour.
 */
package com.evnoto.billing.ui.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.runtime.State
import com.evnoto.billing.ui.theme.PackedColors

class PhaseDotsDrawBlock(
    private val color: Long,
    phases: ArrayList<State<*>>,
) : Function1<DrawScope, Unit> {
    private val phases: List<State<*>> = phases

    override fun invoke(
        drawScope: DrawScope,
    ) {
        // radius is half the smaller side. Phase 0 gives a ring of 0.35 times the radius at alpha
        // 0.35, phase 0.5 gives 0.675 at 0.175, and phase 1 gives the full radius at alpha 0.
        val radius = drawScope.size.minDimension / 2
        phases.forEach { phaseState ->
            val phase = (phaseState.value as Number).toFloat()
            // Each ring grows outward while fading
            drawCircle(
                drawScope,
                PackedColors.withAlpha(color, (1.0f - phase) * 0.35f),
                (phase * 0.65f + 0.35f) * radius,
                0L,
                null,
                124,
            )
        }
    }
}

/** [DrawScope.drawCircle] with a packed colour; [center] 0L with bit 4 of [mask] set is the centre of the draw area. */
private fun drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) {
    // A null style falls back to Fill, and the packed colour is turned back into a Color from its
    // raw bits.
    scope.drawCircle(
        color = Color(color.toULong()),
        radius = radius,
        center = if ((mask and 4) != 0) scope.center else Offset(Float.fromBits((center shr 32).toInt()), Float.fromBits(center.toInt())),
        style = style ?: Fill,
    )
}
