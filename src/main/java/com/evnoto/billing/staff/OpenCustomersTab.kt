package com.evnoto.billing.staff

/** A callback that switches to the Customers tab. */
internal fun openCustomersTab(onTab: (String) -> Unit): () -> Unit = { onTab("Customers") }
