package com.evnoto.billing.call

import com.evnoto.billing.data.LiveEvent
import com.evnoto.billing.data.LiveHub

/**
 * Suspends while collecting, passing each event to handleStaffModeEvent one at a time.
 */
internal suspend fun watchHubEvents(): Nothing = LiveHub.events.collect { handleStaffModeEvent(it) }

/** Staff side: events go to [CallManager.syncStaff] only while the hub streams the staff events. */
internal suspend fun handleStaffModeEvent(ev: LiveEvent) {
    if (LiveHub.staffMode) runCatching { CallManager.syncStaff(ev) }
}
