/*
 * Writes this plan's id into the shared selected-plan state, replacing any earlier choice.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.PublicPlan

internal class SelectPlanId(
    private val planId: MutableState<String?>,
    private val plan: PublicPlan,
) : () -> Unit {
    override fun invoke() {
        planId.value = plan.id
    }
}
