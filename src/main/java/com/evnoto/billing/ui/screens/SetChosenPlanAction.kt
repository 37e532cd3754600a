/*
 * Binds one plan to a shared selection state, which yields a no-argument click handler that stores
 * that plan as the chosen one.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.PublicPlan

class SetChosenPlanAction(
    private val chosen: MutableState<PublicPlan?>,
    private val plan: PublicPlan
) : () -> Unit {
    /**
     * Replaces any earlier selection with this plan; a click never clears it.
     */
    override fun invoke() { chosen.value = plan }
}
