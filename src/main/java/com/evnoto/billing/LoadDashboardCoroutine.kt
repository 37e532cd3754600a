/*
 * Starts seven loaders under one coroutineScope and then applies their results to the view model.
 * If any loader throws, the scope cancels the rest and rethrows, and setters after the failing
 * await do not run.
 */
package com.evnoto.billing

import com.evnoto.billing.data.ApiEnvelope
import com.evnoto.billing.data.Profile
import com.evnoto.billing.data.Summary
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/** Loads all dashboard data in parallel and pushes each result into the VM. */
internal class LoadDashboardCoroutine(private val vm: AppViewModel) {
    suspend fun run() = coroutineScope {
        // Every async starts before the first await, so the loads overlap. The fixed await order
        // only sets the order in which the setters fire.
        val summaryDeferred = async(SummaryLoadCoroutine(vm))
        val ledgerDeferred = async(LoadLedgerCoroutine(vm))
        val profileDeferred = async(LoadProfileAction(vm))
        val challansDeferred = async(FetchChallanListWorker(vm))
        val complaintsDeferred = async(FetchListCoroutine(vm))
        val requestsDeferred = async(ListFetchCoroutine(vm))
        val connectionsDeferred = async(FetchConnectionsListWorker(vm))

        vm.setSummary(summaryDeferred.await().data)
        // A null list result becomes an empty list for the ledger, challans, complaints, requests
        // and connections, while summary data and the profile pass through as they are.
        vm.setLedger(ledgerDeferred.await().data ?: emptyList())
        vm.setProfile(profileDeferred.await())
        vm.setChallans(challansDeferred.await() ?: emptyList())
        vm.setComplaints(complaintsDeferred.await() ?: emptyList())
        vm.setMyRequests(requestsDeferred.await() ?: emptyList())
        vm.setConnectionsList(connectionsDeferred.await() ?: emptyList())
    }
}
