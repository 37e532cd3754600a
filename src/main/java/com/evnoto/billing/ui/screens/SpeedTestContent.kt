/*
 * Renders the speed test screen from a `SpeedTestState`: a gauge, three metric cards, an optional
 * jitter and server line, and a control at the bottom. `running` alone decides whether that
 * control stops the test through `viewModel.stop` or offers a start through `viewModel.start`.
 * Everything else is read from the state's phase and its nullable results.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material.icons.outlined.Timer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.data.SpeedPhase
import com.evnoto.billing.data.SpeedTestState
import com.evnoto.billing.ui.components.TextActionButton
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.textSecondary

@Composable
private fun ColumnScope.SpeedTestContent(
    state: SpeedTestState,
    running: Boolean,
    viewModel: AppViewModel,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The needle sits on the phase's value: live while moving, then the final result.
        val gaugeValue = when (state.phase) {
            // After `Done`, a missing download result shows as 0.0. Every other phase, including
            // `Error`, shows `liveMbps`.
            SpeedPhase.Done -> state.downloadMbps ?: 0.0
            else -> state.liveMbps
        }

        SpeedGauge(
            value = gaugeValue,
            phase = state.phase,
            progress = state.progress,
            modifier = Modifier.fillMaxWidth().aspectRatio(1.25f),
        )

        Spacer(Modifier.height(4.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each card is highlighted only while its own phase runs. A null ping shows an em
            // dash, and `weight(1f)` gives the three cards equal widths.
            MetricCard(
                "Ping", state.pingMs?.toString() ?: "—", "ms", Icons.Outlined.Timer,
                active = state.phase == SpeedPhase.Ping, modifier = Modifier.weight(1f),
            )
            MetricCard(
                "Download", formatMbps(state.downloadMbps), "Mbps", Icons.Filled.KeyboardArrowDown,
                active = state.phase == SpeedPhase.Download, modifier = Modifier.weight(1f),
            )
            MetricCard(
                "Upload", formatMbps(state.uploadMbps), "Mbps", Icons.Filled.KeyboardArrowUp,
                active = state.phase == SpeedPhase.Upload, modifier = Modifier.weight(1f),
            )
        }

        // The line appears when either value exists. For example, jitter 4.7 with no server reads
        // "Jitter 4 ms", and the jitter value is truncated, not rounded.
        if (state.jitterMs != null || state.server != null) {
            Spacer(Modifier.height(10.dp))
            Text(
                listOfNotNull(state.jitterMs?.let { "Jitter ${it.toInt()} ms" }, state.server?.let { "Server $it" })
                    .joinToString("  ·  "),
                color = OceanThemeAccessor.currentOceanColors().textSecondary,
                style = MaterialTheme.typography.bodySmall,
            )
        }

        Spacer(Modifier.height(18.dp))
        // The control is chosen by `running`, not by the phase. `finished` tells the start control
        // whether the last run ended in `Done` or `Error`.
        if (running) {
            TextActionButton(text = "Stop test", onClick = viewModel::stop, modifier = Modifier.fillMaxWidth())
        } else {
            PulsingContent(
                finished = state.phase == SpeedPhase.Done || state.phase == SpeedPhase.Error,
                onStart = viewModel::start,
            )
        }
    }
}
