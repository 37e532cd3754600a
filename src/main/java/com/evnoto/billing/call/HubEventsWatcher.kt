package com.evnoto.billing.call

import com.evnoto.billing.data.LiveHub

/**
 * Suspends while collecting, passing each event to handleStaffModeEvent one at a time.
 */
internal suspend fun watchHubEvents() = LiveHub.events.collect { handleStaffModeEvent(it) }
