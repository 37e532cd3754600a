/*
 * Applies a pending tab request from shared state to the selected tab as a coroutine block, then
 * clears the request.
 */
package com.evnoto.billing

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Switches to a requested tab ("bills" or "support"), then clears the request. */
class RequestedTabSync(
    private val requestedTab: MutableState<String?>,
    private val tab: MutableState<BillingTab>,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // Any other value, including null, leaves the tab as it is.
        when (requestedTab.value) {
            "bills" -> tab.value = BillingTab.Bills
            "support" -> tab.value = BillingTab.Support
        }
        // Unmatched requests are cleared too, so none of them is read again.
        requestedTab.value = null
        return Unit
    }
}
