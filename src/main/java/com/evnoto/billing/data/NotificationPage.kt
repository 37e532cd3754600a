/*
 * One notifications reply: its items and unread count, each null when the JSON omits it.
 */
package com.evnoto.billing.data

data class NotificationPage(
    val items: List<AppNotification>? = null,
    val unread: Int? = null,
)
