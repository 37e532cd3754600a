/*
 * Raises the loading flag and clears the old error, then saves a snapshot only after a successful
 * load. A 401 ends the session instead of showing an error, and the loading flag is always reset.
 */
package com.evnoto.billing

import com.evnoto.billing.data.SessionExpired
import com.evnoto.billing.data.toUserMessage
import retrofit2.HttpException

/** Refreshes all dashboard data and snapshots it. */
private class RefreshDataCoroutine(private val vm: AppViewModel) {
    suspend fun run() {
        vm.setLoadingFlag(true); vm.setLoadErrorMessage(null)
        try { LoadDashboardCoroutine(vm).run(); vm.saveSnapshot() }
        catch (e: Exception) {
            if (e is HttpException && e.code() == 401) vm.endSession(SessionExpired().message)
            else vm.setLoadErrorMessage(e.toUserMessage())
        }
        finally { vm.setLoadingFlag(false) }
    }
}
