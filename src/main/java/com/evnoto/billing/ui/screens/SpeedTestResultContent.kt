/*
 * Shows a speed-test result inside an AnimatedVisibility block by passing the test state's
 * measurements, the plan speed and a report-slow callback to SpeedVerdict.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.evnoto.billing.data.SpeedTestState

class SpeedTestResultContent(
    private val state: SpeedTestState,
    private val planMbps: Int?,
    private val onReportSlow: (Double) -> Unit,
) {
    @Composable operator fun AnimatedVisibilityScope.invoke() {
        // Any null measurement becomes 0 or 0.0 before it reaches SpeedVerdict, while planMbps
        // stays null when it is unknown.
        SpeedVerdict(
                download = state.downloadMbps ?: 0.0,
                upload = state.uploadMbps ?: 0.0,
                ping = state.pingMs ?: 0,
                jitter = state.jitterMs ?: 0,
                plan = planMbps,
                onReportSlow = onReportSlow,
            )
    }
}
