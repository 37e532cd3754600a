/*
 * Submits the current connection draft for one customer through the view model, and calls onAdded
 * only when the add returns a non-null result.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

class AddConnectionSubmitter(
    private val vm: StaffViewModel,
    private val customerId: String,
    private val onAdded: () -> Unit,
    private val draft: MutableState<ConnectionDraft>
) {
    suspend fun run() {
        if (vm.addConnection(customerId, draft.value.toMap()) != null) onAdded()
    }
}
