package com.evnoto.billing.ui.components

import androidx.compose.runtime.State
import y0.h
import y0.Y
import com.evnoto.billing.ui.theme.PackedColors

class PhaseDotsDrawBlock(
    private val color: Long,
    phases: ArrayList<State<*>>,
) : Function1<y0.f_2, Unit> {
    private val phases: List<State<*>> = phases

    override fun invoke(
        drawScope: y0.f_2,
    ) {
        // Phase 0 gives colour factor 0.35 at 0.35 of radius; phase 1 gives factor 0 at the full
        // radius.
        val radius = v0.f_2.c(drawScope.h()) / 2
        phases.forEach { phaseState ->
            val phase = (phaseState.value as Number).toFloat()
            // Each ring grows outward while fading
            y0.f_2.Y(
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
