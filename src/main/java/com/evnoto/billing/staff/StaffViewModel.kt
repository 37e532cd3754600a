package com.evnoto.billing.staff

import android.app.Application
import android.util.Base64
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evnoto.billing.data.ApiEnvelope
import com.evnoto.billing.data.Auth
import com.evnoto.billing.data.CashResult
import com.evnoto.billing.data.CreatedCustomer
import com.evnoto.billing.data.LiveEvent
import com.evnoto.billing.data.LiveHub
import com.evnoto.billing.data.Reconciliation
import com.evnoto.billing.data.StaffApi
import com.evnoto.billing.data.StaffArea
import com.evnoto.billing.data.StaffCall
import com.evnoto.billing.data.StaffConnection
import com.evnoto.billing.data.StaffComplaint
import com.evnoto.billing.data.StaffCustomer
import com.evnoto.billing.data.StaffPlan
import com.evnoto.billing.data.StaffStats
import com.evnoto.billing.data.Submission
import com.evnoto.billing.data.VoiceReply
import com.evnoto.billing.data.toUserMessage
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException

class StaffViewModel(app: Application) : AndroidViewModel(app) {
    val api = StaffApi.create()

    var role by mutableStateOf("STAFF"); private set
    val isAdmin get() = role == "ADMIN" || role == "SUPER_ADMIN"

    var stats by mutableStateOf<StaffStats?>(null)
    var today by mutableStateOf<Reconciliation?>(null)

    var complaintFilter by mutableStateOf("ACTIVE"); private set
    var complaints by mutableStateOf<List<StaffComplaint>?>(null)
    var payments by mutableStateOf<List<Submission>?>(null)
    var calls by mutableStateOf<List<StaffCall>?>(null)

    var customerQuery by mutableStateOf(""); private set
    var customers by mutableStateOf<List<StaffCustomer>?>(null)
    var customersTotal by mutableStateOf(0)
    /** Plan areas; the plans of each area are memoised in [plansByArea]. */
    var areas by mutableStateOf<List<StaffArea>>(emptyList())
    private val plansByArea = mutableMapOf<String, List<StaffPlan>>()

    var isBusy by mutableStateOf(false)
    /** True once a fetch came back 401 — show "Session ended", not "Offline". */
    var isSessionEnded by mutableStateOf(false); private set

    /** A 401 seen outside [call]: show "Session ended". */
    fun markSessionEnded() { isSessionEnded = true }

    /**
     * The buffered channel lets send return without suspending while no collector is active, until
     * the buffer fills. Each message reaches one collector only.
     */
    private val _messages = Channel<String>(Channel.BUFFERED)
    val messages = _messages.receiveAsFlow()
    /** The channel behind [messages], for helpers that post a message. */
    val messageChannel: Channel<String> get() = _messages

    suspend fun <T> call(block: suspend (String) -> ApiEnvelope<T>) =
        Auth.authed(getApplication<Application>(), block)

    /** Runs [block] with the Authorization header value; a 401 renews the token and retries once. */
    suspend fun <T> callAuthed(block: suspend (String) -> T): T =
        Auth.authed(getApplication<Application>(), block)

    private var searchJob: Job? = null

    init {
        // The role is read from the payload part of the JWT.
        role = runCatching {
            // Index 1 is the payload because a JWT is header.payload.signature, and the prefix
            // stays inside the header segment. Any failure here, such as no token, a malformed
            // payload or a missing role claim, leaves the role as STAFF.
            val payload = "Bearer ${Auth.token}".split(".")[1]
            val json = String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING))
            Gson().fromJson(json, JsonObject::class.java).get("role").asString
        }.getOrDefault("STAFF")

        loadToday()
        loadComplaints()
        loadPayments()
        viewModelScope.launch {
            runCatching { call { api.areas(it) }.data }.onSuccess { areas = it ?: emptyList() }
        }
        // This is the initial load: the query is empty, so there is no debounce.
        searchCustomers(customerQuery, true)
        viewModelScope.launch {
            // Each live event reloads the lists it concerns (see onLiveEvent).
            LiveHub.events.collect { event -> onLiveEvent(event) }
        }
    }

    fun loadToday() {
        viewModelScope.launch {
            runCatching { call { api.stats(it) }.data }.onSuccess { stats = it }
            runCatching { call { api.reconciliation(it) }.data }.onSuccess { today = it }
        }
    }

    fun loadComplaints() {
        viewModelScope.launch {
            // "ACTIVE" is sent as no filter and narrowed here to open and in-progress complaints.
            runCatching { call { api.complaints(it, complaintFilter.takeUnless { f -> f == "ACTIVE" }) }.data ?: emptyList() }
                .onSuccess { complaints = if (complaintFilter == "ACTIVE") it.filter { c -> c.status == "OPEN" || c.status == "IN_PROGRESS" } else it }
                .onFailure { if (it is HttpException && it.code() == 401) isSessionEnded = true }
        }
    }
    /**
     * The list is cleared to null so the screen shows loading rather than the previous filter's
     * items.
     */
    fun filterComplaints(f: String) { complaintFilter = f; complaints = null; loadComplaints() }
    fun loadPayments() {
        viewModelScope.launch {
            runCatching { call { api.pendingPayments(it) }.data?.items ?: emptyList() }
                .onSuccess { payments = it }
                .onFailure { if (it is HttpException && it.code() == 401) isSessionEnded = true }
        }
    }

    /**
     * Each area is fetched once per view model. An empty list from a failed fetch is memoised too.
     */
    suspend fun planCatalog(area: String) = plansByArea.getOrPut(area) {
        runCatching { call { api.plans(it, area) }.data }.getOrNull() ?: emptyList()
    }

    fun loadCalls() {
        viewModelScope.launch {
            runCatching { call { api.calls(it) }.data?.items ?: emptyList() }.onSuccess { calls = it }
        }
    }

    fun searchCustomers(q: String, reset: Boolean = true) {
        customerQuery = q
        // Cancelling the previous search stops a slower, older response from overwriting the newer
        // results.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Typed queries are debounced by 250 ms. A blank query loads at once.
            if (q.isNotBlank()) delay(250)
            // When paging, the next page follows the rows already held. For example, with 50 loaded
            // the next page is page 2 of 50.
            val skip = if (reset) 0 else customers?.size ?: 0
            runCatching {
                call { api.customers(it, q.ifBlank { null }, skip / 50 + 1, 50) }
            }
                .onSuccess { env ->
                    val page = env.data?.items ?: emptyList()
                    // A reset replaces the list. Paging appends to it.
                    customers = if (reset) page else (customers ?: emptyList()) + page
                    customersTotal = env.data?.total ?: page.size
                }
                .onFailure { if (it is HttpException && it.code() == 401) isSessionEnded = true }
        }
    }

    /**
     * isBusy is cleared in finally whether the call succeeds or throws. A failure becomes a user
     * message and returns null.
     */
    suspend fun cashCollect(customerId: String, amount: Double, notes: String?): CashResult? = try {
        isBusy = true
        // Today's reconciliation is reloaded so it includes the collected cash.
        call { CollectCashSuspend(it, customerId, amount, notes) }.data.also { loadToday() }
    } catch (e: Exception) {
        _messages.send(e.toUserMessage())
        null
    } finally {
        isBusy = false
    }

    suspend fun fetchCustomer(id: String): StaffCustomer? =
        runCatching { call { api.customer(it, id) }.data }.getOrNull()

    suspend fun updateComplaint(id: String, status: String?, adminNotes: String?): StaffComplaint? = try {
        isBusy = true
        // Null arguments are left out of the body rather than sent as null.
        val body = buildMap {
            status?.let { put("status", it) }
            adminNotes?.let { put("adminNotes", it) }
        }
        call { api.updateComplaint(it, id, body) }.data.also {
            loadComplaints()
            _messages.send("Complaint updated")
        }
    } catch (e: Exception) {
        _messages.send(e.toUserMessage())
        null
    } finally {
        isBusy = false
    }

    suspend fun createCustomer(body: Map<String, Any?>): CreatedCustomer? = try {
        isBusy = true
        call { api.createCustomer(it, body) }.data.also {
            // The list is reloaded from the first page with the current query so the new customer
            // can appear.
            searchCustomers(customerQuery, true)
        }
    } catch (e: Exception) {
        _messages.send(e.toUserMessage())
        null
    } finally {
        isBusy = false
    }

    /** Everything this customer has raised. */
    suspend fun fetchComplaints(customerId: String) =
        runCatching { call { api.complaints(it) }.data.orEmpty().filter { c -> c.customerId == customerId } }.getOrDefault(emptyList())

    /** Opens the complaint, which also claims it for this staff member, and returns it. */
    suspend fun openComplaint(id: String): StaffComplaint? = try {
        call { api.openComplaint(it, id) }.data
    } catch (e: Exception) {
        _messages.send(e.toUserMessage())
        loadComplaints()
        null
    }

    /** Sends a recorded voice reply; the recording is deleted afterwards either way. */
    suspend fun uploadVoiceReply(id: String, file: File, seconds: Int): StaffComplaint? = try {
        isBusy = true
        val body = file.asRequestBody("audio/mp4".toMediaType())
        val part = MultipartBody.Part.createFormData("voice", file.name, body)
        call { VoiceReplyUploader(this, id, part, seconds, it) }.data.also {
            _messages.send("Voice reply sent to the customer")
        }
    } catch (e: Exception) {
        _messages.send(e.toUserMessage())
        null
    } finally {
        isBusy = false
        file.delete()
    }

    suspend fun addConnection(customerId: String, body: Map<String, Any?>): StaffCustomer? = try {
        isBusy = true
        call { api.addConnection(it, customerId, body) }.data.also { _messages.send("Connection ${it?.customerCode} added — the customer was told on WhatsApp") }
    } catch (e: Exception) {
        _messages.send(e.toUserMessage())
        null
    } finally {
        isBusy = false
    }

    /** Cash taken at the office; blank notes are sent as none. */
    suspend fun collectCash(customerId: String, amount: Double, notes: String?): CashResult? =
        cashCollect(customerId, amount, notes)

    /** The customer's connections (empty when the fetch fails). */
    suspend fun fetchConnections(id: String): List<StaffConnection> =
        runCatching { call { api.customerConnections(it, id) }.data }.getOrNull() ?: emptyList()

    /** Loads the plans of one area (memoised, see [planCatalog]). */
    suspend fun loadPlansForArea(areaId: String): List<StaffPlan> = planCatalog(areaId)

    /** Sends a recorded voice reply (see [uploadVoiceReply]); fails when it did not go through. */
    suspend fun reply(id: String, file: File, seconds: Int): Result<StaffComplaint> =
        uploadVoiceReply(id, file, seconds)?.let { Result.success(it) }
            ?: Result.failure(IllegalStateException("Voice reply not sent"))

    /** Changes a complaint's status with notes (see [updateComplaint]); blank notes are sent as none. */
    suspend fun updateStatus(id: String, status: String, notes: String?): Result<StaffComplaint> =
        updateComplaint(id, status, notes?.trim()?.takeUnless { it.isBlank() })?.let { Result.success(it) }
            ?: Result.failure(IllegalStateException("Complaint not updated"))

    /** Reloads the lists a live event concerns. */
    fun onLiveEvent(event: LiveEvent) {
        val type = event.type
        when {
            type.startsWith("complaint.") -> loadComplaints()
            type.startsWith("payment.") -> { loadPayments(); loadToday() }
            type == "call.ended" || type == "call.answered" -> loadCalls()
        }
    }

    /** Posts a snackbar message. */
    fun showMessage(text: String) {
        viewModelScope.launch { ShowMessageCoroutine(this@StaffViewModel, text)(this) }
    }

    /** Approves a bank receipt with the amount received; [onDone] runs once it went through. */
    fun approvePayment(id: String, amount: Double, onDone: () -> Unit) {
        viewModelScope.launch { approvePaymentAction(id, amount, onDone) }
    }

    /** Hands a complaint back to the team, then [onDismiss]es its sheet. */
    fun handBack(id: String, onDismiss: () -> Unit) = HandBackAndDismissAction(this, id, onDismiss)()

    /** Where the customer's voice note of complaint [id] plays from, with the Authorization header. */
    fun voiceNoteSource(id: String) = VoiceNoteRequest(this, id)()

    /** Where one voice reply of complaint [id] plays from, with the Authorization header. */
    fun voiceReplySource(id: String, replyId: String?) = VoiceReplyRequest(this, id, VoiceReply(id = replyId))()
}
