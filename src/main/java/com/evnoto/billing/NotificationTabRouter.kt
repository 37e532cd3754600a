package com.evnoto.billing

import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.AppNotification

/** Opening a notification jumps to the tab that resolves it. Unknown /
 * informational types simply close the panel and stay put. */
internal class NotificationTabRouter(
    private val showNotices: MutableState<Boolean>,
    private val tab: MutableState<BillingTab>,
) : (AppNotification) -> Unit {
    override fun invoke(n: AppNotification) {
        // The panel closes for every type, including unknown ones.
        showNotices.value = false
        // Matching is exact and case-sensitive; unmatched types reassign the current tab, so
        // nothing moves.
        tab.value = when (n.type) {
            "PAYMENT" -> BillingTab.Bills
            "BILL_DUE", "BILL_READY" -> BillingTab.Bills
            "VOICE_REPLY", "COMPLAINT", "MISSED_CALL" -> BillingTab.Support
            else -> tab.value
        }
    }
}
