/*
 * Click handler that approves receipt id with the typed amount, read at click time so the latest
 * text is used; "1500" approves 1500.0, while "0" or "abc" only prompts.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

class ApproveReceiptAction(
    val amount: MutableState<String>, val vm: StaffViewModel, val id: String, val onDismiss: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // Unparseable, zero or negative input becomes null, so a prompt is shown instead of
        // recording a payment.
        val value = amount.value.toDoubleOrNull()?.takeIf { it > 0 }
        if (value != null) {
            vm.approvePayment(id, value, onDismiss)
        } else vm.showMessage("Enter the amount received.")
    }
}
