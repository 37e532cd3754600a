/*
 * Fetches the stats and then the reconciliation, each through callAuthed with its own error
 * handling. The only stats error with an effect is an HttpException with code 401, which calls
 * markSessionEnded. setStats runs only on success, so any other stats error leaves the earlier
 * stats in place.
 */
package com.evnoto.billing.staff

import com.evnoto.billing.data.Reconciliation
import com.evnoto.billing.data.StaffStats
import retrofit2.HttpException

private suspend fun loadStaffData(viewModel: StaffViewModel) {
    try {
        val statsEnv = viewModel.callAuthed(::fetchStats)
        viewModel.setStats(statsEnv.data)
    } catch (e: HttpException) {
        if (e.code() == 401) {
            // Unauthorized: end the session.
            viewModel.markSessionEnded()
        }
    } catch (e: Exception) {
        // Other failures are ignored.
    }

    // Runs even when the stats call failed or ended the session; any failure here is dropped, so
    // setToday is not called.
    runCatching {
        val recEnv = viewModel.callAuthed(::fetchReconciliation)
        val rec = recEnv.data
        viewModel.setToday(rec)
    }
}
