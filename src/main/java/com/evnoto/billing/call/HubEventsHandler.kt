/*
 * Forwards every hub event to handleLiveEvent, suspending until the collecting coroutine is
 * cancelled.
 */
package com.evnoto.billing.call

import com.evnoto.billing.data.LiveHub

internal suspend fun handleHubEvents(): Nothing = LiveHub.events.collect { handleLiveEvent(it) }
