/*
 * Shows the request-received screen for one request, passing the done and track callbacks through
 * unchanged.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import com.evnoto.billing.data.RequestInfo

private class RequestDetailContent(
    private val request: RequestInfo,
    private val onDone: () -> Unit,
    private val onTrack: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        RequestReceivedScreen(request, onDone, onTrack)
    }
}
