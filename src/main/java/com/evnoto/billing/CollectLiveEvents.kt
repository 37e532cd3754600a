/*
 * Feeds each live hub event to a LiveEventCollector and never returns normally.
 */
package com.evnoto.billing

import com.evnoto.billing.data.LiveHub

private suspend fun collectLiveEvents(vm: AppViewModel): Nothing =
    LiveHub.events.collect(LiveEventCollector(vm))
