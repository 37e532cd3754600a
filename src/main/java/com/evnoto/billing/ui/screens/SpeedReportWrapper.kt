/*
 * Passes the view model, the plan speed (which may be null) and the slow-report callback straight
 * to SpeedTestScreen.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import com.evnoto.billing.AppViewModel

@Composable
fun SpeedReportWrapper(vm: AppViewModel, planMbps: Int?, onReportSlow: (String) -> Unit) {
    SpeedTestScreen(vm, planMbps, onReportSlow)
}
