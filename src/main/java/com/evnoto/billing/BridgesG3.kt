// The dashboard loaders in the call form LoadDashboardCoroutine uses (`async(X(vm))`), and the setters it calls.
package com.evnoto.billing

import com.evnoto.billing.data.ApiEnvelope
import com.evnoto.billing.data.Challan
import com.evnoto.billing.data.Complaint
import com.evnoto.billing.data.ConnectionInfo
import com.evnoto.billing.data.LedgerEntry
import com.evnoto.billing.data.OceanApi
import com.evnoto.billing.data.Profile
import com.evnoto.billing.data.RequestInfo
import com.evnoto.billing.data.Summary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/** The customer's challans, under the name [fetchProfileList] calls. */
suspend fun OceanApi.profiles(auth: String) = challans(auth)

/** [loadLedgerCoroutine] with its envelope typed. */
@Suppress("UNCHECKED_CAST")
internal fun LoadLedgerCoroutine(vm: AppViewModel): suspend CoroutineScope.() -> ApiEnvelope<List<LedgerEntry>> =
    { loadLedgerCoroutine(vm)(this) as ApiEnvelope<List<LedgerEntry>> }

/** [fetchProfileList]: the challans, null on failure. */
@Suppress("UNCHECKED_CAST")
internal fun FetchProfileListWorker(vm: AppViewModel): suspend CoroutineScope.() -> List<Challan>? =
    { vm.fetchProfileList() as List<Challan>? }

/** [fetchList]: the complaints, null on failure. */
@Suppress("UNCHECKED_CAST")
internal fun FetchListCoroutine(vm: AppViewModel): suspend CoroutineScope.() -> List<Complaint>? =
    { vm.fetchList() as List<Complaint>? }

/** [fetchConnectionsList]: the connections, null on failure. */
internal fun FetchConnectionsListWorker(vm: AppViewModel): suspend CoroutineScope.() -> List<ConnectionInfo>? =
    { vm.fetchConnectionsList() }

/** Starts [block] in this scope (the loader as the only argument). */
internal fun <T> CoroutineScope.async(block: suspend CoroutineScope.() -> T): Deferred<T> = async(block = block)

/** Starts [SummaryLoadCoroutine] in this scope. */
@Suppress("UNCHECKED_CAST")
internal fun CoroutineScope.async(loader: SummaryLoadCoroutine): Deferred<ApiEnvelope<Summary>> =
    async { loader.invoke() as ApiEnvelope<Summary> }

/** Starts [LoadProfileAction] in this scope. */
internal fun CoroutineScope.async(loader: LoadProfileAction): Deferred<Profile?> = async { loader.run() }

/** Starts [ListFetchCoroutine] (the customer's requests) in this scope. */
@Suppress("UNCHECKED_CAST")
internal fun CoroutineScope.async(loader: ListFetchCoroutine): Deferred<List<RequestInfo>?> =
    async { loader.invoke() as List<RequestInfo>? }

fun AppViewModel.setMyRequests(value: List<RequestInfo>) { myRequests = value }

fun AppViewModel.setConnectionsList(value: List<ConnectionInfo>) { connectionsList = value }
