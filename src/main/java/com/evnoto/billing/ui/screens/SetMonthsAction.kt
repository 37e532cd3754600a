/*
 * Click action that writes its fixed month count into the shared months state.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableIntState

internal class SetMonthsAction(
        private final val n: Int,
        private final val months: MutableIntState) : () -> Unit {
    override fun invoke() {
        this.months.intValue = this.n;
    }
}
