/*
 * Forwards each LiveHub event to the view model and stays suspended until the flow ends or the
 * coroutine is cancelled.
 */
package com.evnoto.billing.staff

import com.evnoto.billing.data.LiveHub

private suspend fun ObserveEventsJob(vm: StaffViewModel) {
    LiveHub.events.collect { event -> vm.onLiveEvent(event) }
}
