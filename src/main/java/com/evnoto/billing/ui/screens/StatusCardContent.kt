package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
fun StatusCardContent(
    label: String,
    value: String,
    unit: String,
    icon: ImageVector,
    active: Boolean,
    modifier: Modifier = Modifier
) {
    // Forwards every argument to MetricCard unchanged, including the caller's modifier.
    MetricCard(label = label, value = value, unit = unit, icon = icon, active = active, modifier = modifier)
}
