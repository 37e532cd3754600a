package com.evnoto.billing.ui.screens

import com.evnoto.billing.data.AppNotification

// List key: the notification id, or its hash code when it has none.
object NotificationKeyFunction : (Int, AppNotification) -> String {
    /**
     * The index is ignored, so a key depends only on the notification, not its position.
     */
    override fun invoke(index: Int, notification: AppNotification): String = notification.id ?: notification.hashCode().toString()
}
