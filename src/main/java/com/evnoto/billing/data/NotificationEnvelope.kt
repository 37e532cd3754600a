package com.evnoto.billing.data

/** Wrapper holding a single notification. */
private data class NotificationEnvelope(val notification: AppNotification? = null)
