/*
 * Click handler for handing a complaint back: it starts HandBackComplaintCoroutine in
 * viewModelScope and then calls onDismiss without waiting. The sheet closes whatever the outcome,
 * and the result is reported later through the view model's message channel.
 */
package com.evnoto.billing.staff

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * When invoked, launches the hand-back of the complaint in the ViewModel's scope
 * and immediately dismisses the detail sheet.
 */
class HandBackAndDismissAction(
    private val vm: StaffViewModel,
    private val id: String,
    private val onDismiss: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        vm.viewModelScope.launch {
            HandBackComplaintCoroutine(vm, id)
        }
        // Runs right after launch, before the hand-back finishes. The hand-back lives in
        // viewModelScope, so it continues after dismissal.
        onDismiss()
    }
}
