/*
 * Sends a plan-change request for the held plan through the view model's runGuarded, with
 * DismissOnTrue wrapping the dismiss callback.
 */
package com.evnoto.billing.ui.screens

import com.evnoto.billing.AppViewModel
import com.evnoto.billing.PlanChangeRequestMessage
import com.evnoto.billing.data.PublicPlan

class ChangeButtonContent(
    private val vm: AppViewModel,
    private val plan: PublicPlan,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // A plan with a null id is sent with an empty string in its place rather than skipped.
        vm.runGuarded(DismissOnTrue(onDismiss), PlanChangeRequestMessage(vm, plan.id ?: "", "", null))
    }
}
