/*
 * Adapts view-model loaders and actions to the shapes their callers need. Dashboard loaders become
 * `suspend CoroutineScope.() -> T` blocks, and each untyped result is cast to its concrete type.
 * The `async` overloads start a loader of each type as a Deferred in the caller's scope. Two
 * top-level setters let callers outside the view model assign its request and connection lists.
 * The action wrappers take an extra trailing argument and return a parameterless suspend block
 * that yields a message string. The real call happens only when the block is invoked, not when it
 * is built.
 */
package com.evnoto.billing

import com.evnoto.billing.data.ApiEnvelope
import com.evnoto.billing.data.Challan
import com.evnoto.billing.data.Complaint
import com.evnoto.billing.data.ConnectionInfo
import com.evnoto.billing.data.LedgerEntry
import com.evnoto.billing.data.Profile
import com.evnoto.billing.data.RequestInfo
import com.evnoto.billing.data.Summary
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

// The dashboard loaders in the call form LoadDashboardCoroutine uses (`async(X(vm))`), and the setters it calls.

/** [loadLedgerCoroutine] with its envelope typed. */
@Suppress("UNCHECKED_CAST")
internal fun LoadLedgerCoroutine(vm: AppViewModel): suspend CoroutineScope.() -> ApiEnvelope<List<LedgerEntry>> =
    { loadLedgerCoroutine(vm)(this) as ApiEnvelope<List<LedgerEntry>> }

/** [fetchChallanList]: the challans, null on failure. */
@Suppress("UNCHECKED_CAST")
internal fun FetchChallanListWorker(vm: AppViewModel): suspend CoroutineScope.() -> List<Challan>? =
    { vm.fetchChallanList() as List<Challan>? }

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

/**
 * The parameter is non-null, while the ListFetchCoroutine loader's Deferred yields a nullable
 * list, so the caller has to resolve a null before calling this.
 */
fun AppViewModel.setMyRequests(value: List<RequestInfo>) { myRequests = value }

fun AppViewModel.setConnectionsList(value: List<ConnectionInfo>) { connectionsList = value }

// What the challan and package-change actions in ui/screens use: the delete callback and the action coroutines
// as blocks (the last argument is an unused continuation slot).

/** Completion of a challan delete: nothing more to do, the guarded runner refreshes the data. */
val OnChallanDeleted: (Boolean) -> Unit = {}

/**
 * The inner call has two arguments, so it resolves to the two-argument ChallanCreateMessage
 * overload and does not call itself. Removing the third parameter would make the two signatures
 * collide.
 */
fun ChallanCreateMessage(vm: AppViewModel, months: Int, @Suppress("UNUSED_PARAMETER") unused: Any?): suspend () -> String =
    { ChallanCreateMessage(vm, months) }

/**
 * As with ChallanCreateMessage, the block calls the two-argument overload, and only when the block
 * runs. Building the block starts no delete.
 */
fun DeleteChallanAction(vm: AppViewModel, id: String, @Suppress("UNUSED_PARAMETER") unused: Any?): suspend () -> String =
    { DeleteChallanAction(vm, id) }

/**
 * Only planId and notes reach the three-argument overload. The trailing argument is accepted and
 * dropped.
 */
fun PlanChangeRequestMessage(vm: AppViewModel, planId: String, notes: String, @Suppress("UNUSED_PARAMETER") unused: Any?): suspend () -> String =
    { PlanChangeRequestMessage(vm, planId, notes) }

// The complaint worker as a block for the guarded runner.

/** [submitComplaintCoroutine] as the guarded runner's block (the trailing continuation argument is unused). */
@Suppress("UNUSED_PARAMETER")
internal fun ComplaintSubmitRequest(voiceNote: File?, vm: AppViewModel, category: String, subject: String, description: String, voiceSeconds: Int?, continuation: Any?): suspend () -> String =
    { submitComplaintCoroutine(voiceNote, vm, category, subject, description, voiceSeconds) }
