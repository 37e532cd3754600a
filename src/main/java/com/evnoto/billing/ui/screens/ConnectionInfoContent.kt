/*
 * Keeps the current connection, a count, a switching flag and a click handler, and passes all four
 * unchanged to ConnectionCard when invoked.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import com.evnoto.billing.data.ConnectionInfo

class ConnectionInfoContent(
    private val current: ConnectionInfo,
    private val count: Int,
    private val switching: Boolean,
    private val onClick: () -> Unit,
) {
    @Composable operator fun invoke() {
        ConnectionCard(current, count, switching, onClick)
    }
}
