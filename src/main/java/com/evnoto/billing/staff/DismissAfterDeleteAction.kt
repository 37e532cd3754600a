package com.evnoto.billing.staff

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * When invoked, launches the deletion of the customer in the ViewModel's scope
 * and immediately dismisses the detail sheet.
 */
class DismissAfterDeleteAction(
    private val vm: StaffViewModel,
    private val id: String,
    private val onDismiss: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        val token = id
        val viewModel = vm
        viewModel.viewModelScope.launch {
            viewModel.deleteCustomer(token)
        }
        // Runs right after launch, before deleteCustomer finishes. The deletion lives in
        // viewModelScope, so it continues after dismissal.
        onDismiss()
    }
}
