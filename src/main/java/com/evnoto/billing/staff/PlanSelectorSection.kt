/*
 * Forwards the current area, plan and custom amount plus their change callbacks unchanged to
 * showStaffPlans, adding no state or logic of its own.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composable
import app.billing.compat.showStaffPlans
import com.evnoto.billing.data.StaffPlan

@Composable
// Plan selector section
fun PlanSelectorSection(vm: StaffViewModel, areaId: String, planId: String, customAmount: String, onArea: (String) -> Unit, onPlan: (StaffPlan?) -> Unit, onCustomAmount: (String) -> Unit) = showStaffPlans(vm, areaId, planId, customAmount, onArea, onPlan, onCustomAmount)
