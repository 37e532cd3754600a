/*
 * Carries one live event as a non-null type name and raw data string.
 */
package com.evnoto.billing.data

data class LiveEvent(val type: String, val data: String)
