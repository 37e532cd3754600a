package com.evnoto.billing.call

/**
 * Refreshes the live calls and fetches the active call list. Failures of
 * either step are ignored.
 */
internal suspend fun loadActiveCalls() {
    runCatching { com.evnoto.billing.call.CallController.refreshLiveCalls() }.onFailure { }
    // Runs even if the refresh above failed, since each step has its own runCatching.
    runCatching { com.evnoto.billing.call.CallController.fetchActiveCalls() }.onFailure { }
}
