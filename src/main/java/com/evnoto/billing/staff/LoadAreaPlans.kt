/*
 * Loads the plans for an area into plansState, or clears them for a blank area id, then may pass
 * the first plan to onPlan.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.StaffPlan as Plan

suspend fun LoadAreaPlans(
    areaId: String,
    vm: StaffViewModel,
    planId: String,
    customAmount: String,
    onPlan: (Plan) -> Unit,
    plansState: MutableState<List<Plan>>,
) {

    // The list is assigned first so the preselection check below reads the new list.
    plansState.value = if (areaId.isBlank()) {
        emptyList()
    } else {
        vm.loadPlansForArea(areaId)
    }
    // Preselect the first plan when nothing has been chosen or entered yet
    if (planId.isBlank() &&
        plansState.value.isNotEmpty() &&
        customAmount.isBlank()
    ) {
        onPlan(plansState.value.first())
    }

}
