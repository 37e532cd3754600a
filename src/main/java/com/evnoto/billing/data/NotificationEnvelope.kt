package com.evnoto.billing.data

/** Wrapper holding a single notification. */
internal data class NotificationEnvelope(val notification: AppNotification? = null)
