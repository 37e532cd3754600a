/*
 * Sets the shared tab state to Support when invoked, as a no-argument callback.
 */
package com.evnoto.billing

import androidx.compose.runtime.MutableState

/** Selects the Support tab. */
private class SupportTabSelect(private val tab: MutableState<BillingTab>) : () -> Unit {
    override fun invoke() {
        tab.value = BillingTab.Support
    }
}
