/*
 * Sets the shared tab state to Bills when invoked, as a no-argument callback.
 */
package com.evnoto.billing

import androidx.compose.runtime.MutableState

/** Selects the Bills tab. */
private class BillsTabSelect(private val tab: MutableState<BillingTab>) : () -> Unit {
    override fun invoke() {
        tab.value = BillingTab.Bills
    }
}
