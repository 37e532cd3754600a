/*
 * Callback that hands vm.runGuarded a ChallanCreateMessage for the chosen month count, with
 * onDismiss wrapped in DismissOnTrue.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableIntState
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.ChallanCreateMessage

internal class ConfirmMonthAction(private val vm: AppViewModel, private val months: MutableIntState, private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        // The count is read when invoked, not when constructed, so the latest selection is used.
        val selectedMonths = months.intValue
        vm.runGuarded(DismissOnTrue(onDismiss), ChallanCreateMessage(vm, selectedMonths, null))
    }
}
