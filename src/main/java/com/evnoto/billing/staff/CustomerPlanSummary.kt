/*
 * Captions a customer's plan name, or "Custom rate", and the speed in whole Mbps when present.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composable
import com.evnoto.billing.data.StaffCustomer
import com.evnoto.billing.ui.components.Caption

@Composable
fun CustomerPlanSummary(cust: StaffCustomer) {
    Caption(listOfNotNull(cust.planName ?: "Custom rate", cust.planSpeedMbps?.let { "${it.toInt()} Mbps" }).joinToString(" · "))
}
