package com.evnoto.billing

import com.evnoto.billing.data.ApiEnvelope

/** Best-effort server-side mark of notifications as read; failures are ignored. */
internal suspend fun EnvelopeFetcher(vm: AppViewModel) {
    runCatching {
        // The cast only checks for an envelope; its content is discarded.
        vm.authedCall { token -> vm.api.markNotificationsRead(token) } as ApiEnvelope<*>
    }
}
