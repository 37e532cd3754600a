/*
 * Plan-picker handler that stores a new draft made from the current one and the chosen plan's id;
 * a null plan or null id gives an empty id.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.StaffPlan

/** Picks the draft's plan (none for a custom rate), keeping its area and typed amount. */
internal class DraftPlanSetter(private val draft: MutableState<ConnectionDraft>) : (StaffPlan?) -> Unit {
    override fun invoke(plan: StaffPlan?) {
        draft.value = ConnectionDraft.copy(draft.value, plan?.id.orEmpty(), null, 5)
    }
}
