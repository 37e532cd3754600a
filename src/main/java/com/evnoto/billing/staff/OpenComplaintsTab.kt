/*
 * Returns a click handler that switches to the tab named Complaints through onTab.
 */
package com.evnoto.billing.staff

internal fun OpenComplaintsTab(onTab: (String) -> Unit): () -> Unit = { onTab("Complaints") }
