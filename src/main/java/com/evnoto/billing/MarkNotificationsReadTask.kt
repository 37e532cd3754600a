package com.evnoto.billing

import com.evnoto.billing.data.ApiEnvelope

/** Marks all notifications as read on the server. */
private class MarkNotificationsReadTask(private val vm: AppViewModel) :
    suspend (String) -> ApiEnvelope<*> {
    /**
     * Only forwards the token; local unread state is not cleared here.
     */
    override suspend fun invoke(token: String) = vm.api.markNotificationsRead(token)
}
