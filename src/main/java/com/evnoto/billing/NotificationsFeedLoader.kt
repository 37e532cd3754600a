/*
 * Fetches the notifications page through the view model's authorized call, then copies its items
 * and unread count into the view model and saves a snapshot. Any failure leaves the existing
 * notifications and count as they were.
 */
package com.evnoto.billing

import com.evnoto.billing.data.ApiEnvelope
import com.evnoto.billing.data.NotificationPage

/** Pull the app-notifications feed plus the server's unread count,
 * then persist the snapshot. */
private suspend fun NotificationsFeedLoader(vm: AppViewModel) {
    // A thrown error or a failed cast becomes null, so nothing below runs.
    val page = runCatching {
        @Suppress("UNCHECKED_CAST")
        (vm.authedCall { token -> vm.api.notifications(token) }
            as ApiEnvelope<NotificationPage?>).data
    }.getOrNull()
    page?.let {
        // Missing fields fall back to empty and zero.
        vm.notifications = it.items ?: emptyList()
        vm.unreadCount = it.unread ?: 0
        vm.saveSnapshot()
    }
}
