/*
 * Returns a click handler that switches the shared tab to Customers.
 */
package com.evnoto.billing.staff

fun CustomersTabClick(onTab: (String) -> Unit): () -> Unit {
    return { onTab("Customers") }
}
