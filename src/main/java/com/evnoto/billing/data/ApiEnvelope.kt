package com.evnoto.billing.data

/**
 * Mirrors the backend response envelope `{success, data, message}`.
 */
data class ApiEnvelope<T>(
  val success: Boolean? = null,
  val data: T? = null,
  val message: Any? = null,
)
