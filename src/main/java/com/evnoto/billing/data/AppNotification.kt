/*
 * One notification record; all fields default to null, so any may be absent.
 */
package com.evnoto.billing.data

data class AppNotification(
  val id: String? = null,
  val type: String? = null,
  val title: String? = null,
  val body: String? = null,
  val read: Boolean? = null,
  val createdAt: String? = null,
)
