/*
 * A click action that opens a staff connection through a callback, unless that connection is the
 * current one.
 */
package com.evnoto.billing.staff

import com.evnoto.billing.data.StaffConnection

private class ConnectionOpenAction(
    private val connection: StaffConnection,
    private val id: String,
    private val onOpen: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Nothing happens when the connection's id equals the held id. A null connection id is
        // also skipped, because let runs only on a non-null value.
        if (connection.id != id)
            connection.id?.let(onOpen)
    }
}
