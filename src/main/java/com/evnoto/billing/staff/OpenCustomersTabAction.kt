/*
 * Builds a callback that switches to the "Customers" tab through onTab.
 */
package com.evnoto.billing.staff

internal fun OpenCustomersTabAction(onTab: (String) -> Unit): () -> Unit = { onTab("Customers") }
