/*
 * Returns a handler that sets the plan on the connection draft at one index. It assigns a new list
 * so observers of the state see the change.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.StaffPlan

private fun PlanSelectionUpdate(conns: MutableState<List<ConnectionDraft>>, index: Int): (StaffPlan?) -> Unit = { plan ->
        conns.value = conns.value.mapIndexed { idx, d ->
            if (idx == index) d.copy(
                planId = plan?.id ?: "",
                planName = plan?.name ?: ""
            ) else d
        }
    }
