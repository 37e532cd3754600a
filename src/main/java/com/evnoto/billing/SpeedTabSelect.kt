/*
 * Sets the shared tab state to Speed when invoked, as a no-argument callback.
 */
package com.evnoto.billing

import androidx.compose.runtime.MutableState

/** Selects the Speed tab. */
private class SpeedTabSelect(private val tab: MutableState<BillingTab>) : () -> Unit {
    override fun invoke() {
        tab.value = BillingTab.Speed
    }
}
