/*
 * Emits three lines describing a plan to switch to: a heading, the plan's name and speed, and its
 * monthly price. The lines are not wrapped in a container, so the caller's layout arranges them.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.evnoto.billing.data.PublicPlan
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.components.formatRupees
import com.evnoto.billing.ui.theme.primary
import com.evnoto.billing.ui.theme.textPrimary

@Composable
private fun PlanSummaryContent(plan: PublicPlan) {
    Text("Switch to", style = MaterialTheme.typography.labelMedium, color = OceanThemeAccessor.currentOceanColors().primary)
    // The speed is truncated to a whole number, so 99.9 becomes "99 Mbps". Null parts are dropped:
    // with a name "Basic" and no speed, only "Basic" is shown.
    val details = listOfNotNull(plan.name, plan.speedMbps?.let { "${it.toInt()} Mbps" })
    Text(details.joinToString(" · "), style = MaterialTheme.typography.titleMedium, color = OceanThemeAccessor.currentOceanColors().textPrimary)
    Text("${formatRupees(plan.price)} per month", style = MaterialTheme.typography.bodyMedium, color = OceanThemeAccessor.currentOceanColors().textPrimary)
}
