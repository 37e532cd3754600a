/*
 * Submits a typed reason for rejecting a receipt. It launches the view model's rejection with the
 * trimmed text and the dismiss callback, or shows a prompt when the reason is blank.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SubmitReasonAction(
    private val reason: MutableState<String>,
    private val vm: StaffViewModel,
    private val id: String,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (reason.value.isNotBlank()) {
            // The text is read before launching, so later edits to the field don't change what is
            // sent.
            val trimmed = reason.value.trim()
            vm.viewModelScope.launch {
                vm.rejectReceiptAction(id, trimmed, onDismiss)
            }
        } else {
            vm.viewModelScope.launch {
                ShowMessageCoroutine(vm, "Write the reason first.")(this)
            }
        }
    }
}
