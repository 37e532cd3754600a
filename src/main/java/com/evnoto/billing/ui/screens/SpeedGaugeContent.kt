/*
 * Bundles the gauge reading, phase, progress and modifier so that SpeedGauge can be passed as a
 * no-argument composable slot.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evnoto.billing.data.SpeedPhase

class SpeedGaugeContent(
    private val mbps: Double,
    private val phase: SpeedPhase,
    private val progress: Float,
    private val modifier: Modifier,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The values are fixed when the object is built, so a new instance is needed to show new
        // readings.
        SpeedGauge(mbps, phase, progress, modifier)
    }
}
