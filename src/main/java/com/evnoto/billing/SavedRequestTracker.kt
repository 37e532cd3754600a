/*
 * Refreshes the tracked-requests list by looking up each saved address and CNIC pair, then
 * publishing each result paired with its CNIC.
 */
package com.evnoto.billing

class SavedRequestTracker(
    private val vm: AppViewModel,
) {
    suspend fun track() {
        // distinct drops duplicate pairs before any lookup. A lookup that throws is caught, and
        // its entry is left out.
        val tracked = vm.session.savedRequests().distinct().mapNotNull { (address, cnic) ->
            runCatching {
                vm.api.trackRequest(address, cnic).data
            }.getOrNull()?.let { info -> info to cnic }
        }
        vm.setTrackedRequestsList(tracked)
    }
}
