package com.evnoto.billing.call

import com.evnoto.billing.data.LiveHub

/**
 * Staff-side: re-pulls the calls list whenever the socket reports that it is
 * connected. Failures are ignored.
 */
internal suspend fun observeConnection() {
    // Suspends while the flow is collected; false values and non-staff mode trigger nothing.
    LiveHub.connected.collect { connected ->
        if (connected && LiveHub.staffMode) runCatching { com.evnoto.billing.call.CallManager.loadStaffCalls() }
    }
}
