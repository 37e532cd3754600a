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
import com.evnoto.billing.data.Reconciliation
import com.evnoto.billing.data.StaffApi
import com.evnoto.billing.data.StaffComplaint
import com.evnoto.billing.data.StaffCustomer
import com.evnoto.billing.data.StaffPlan
import com.evnoto.billing.data.StaffStats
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
    private val api = StaffApi.create()

    var role by mutableStateOf("STAFF"); private set
    val isAdmin get() = role == "ADMIN" || role == "SUPER_ADMIN"

    var stats by mutableStateOf<StaffStats?>(null); private set
    var today by mutableStateOf<Reconciliation?>(null); private set

    var complaintFilter by mutableStateOf("ACTIVE"); private set
    var complaints by mutableStateOf<List<StaffComplaint>?>(null)
    var payments by mutableStateOf<List<Any>?>(null); private set
    var calls by mutableStateOf<List<Any>?>(null); private set

    var customerQuery by mutableStateOf(""); private set
    var customers by mutableStateOf<List<StaffCustomer>?>(null); private set
    var customersTotal by mutableStateOf(0); private set
    /** Plan areas; the plans of each area are memoised in [plansByArea]. */
    var areas by mutableStateOf<List<Any>>(emptyList()); private set
    private val plansByArea = mutableMapOf<String, List<StaffPlan>>()

    var isBusy by mutableStateOf(false)
    /** True once a fetch came back 401 — show "Session ended", not "Offline". */
    var isSessionEnded by mutableStateOf(false); private set

    /**
     * The buffered channel lets send return without suspending while no collector is active, until
     * the buffer fills. Each message reaches one collector only.
     */
    private val _messages = Channel<String>(Channel.BUFFERED)
    val messages = _messages.receiveAsFlow()

    suspend fun <T> call(block: suspend () -> ApiEnvelope<T>) =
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
            runCatching { call { api.areaPlans() }.data }.onSuccess { areas = it ?: emptyList() }
        }
        // This is the initial load: the query is empty, so there is no debounce.
        searchCustomers(customerQuery, true)
        viewModelScope.launch {
            // Every event refreshes the call requests. Only customer.created also reloads the
            // complaints.
            EventStream.events.collect { type ->
                loadCalls()
                if (type == "customer.created") loadComplaints()
            }
        }
    }

    fun loadToday() {
        viewModelScope.launch {
            runCatching { call { api.stats() }.data }.onSuccess { stats = it }
            runCatching { call { api.todayReport() }.data }.onSuccess { today = it }
        }
    }

    fun loadComplaints() {
        viewModelScope.launch {
            runCatching { call { api.complaints("status" to complaintFilter) }.data }
                .onSuccess { complaints = it }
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
            runCatching { call { api.payments() }.data }
                .onSuccess { payments = it }
                .onFailure { if (it is HttpException && it.code() == 401) isSessionEnded = true }
        }
    }

    /**
     * Each area is fetched once per view model. An empty list from a failed fetch is memoised too.
     */
    suspend fun planCatalog(area: String) = plansByArea.getOrPut(area) {
        runCatching { call { api.plans(area) }.data }.getOrNull() ?: emptyList()
    }

    private fun loadCalls() {
        viewModelScope.launch {
            runCatching { call { api.callRequests() }.data }.onSuccess { calls = it }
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
            // When paging, skip is the number of rows already held. For example, with 50 loaded
            // the next page asks for skip=50, limit=50.
            val skip = if (reset) 0 else customers?.size ?: 0
            runCatching {
                call { api.customerList("q" to q.ifBlank { null }, "skip" to skip,
                    "limit" to 50, "sort" to "source|-totalDue") }
            }
                .onSuccess { env ->
                    val page = env.data ?: emptyList()
                    // A reset replaces the list. Paging appends to it.
                    customers = if (reset) page else (customers ?: emptyList()) + page
                    customersTotal = env.total
                }
                .onFailure { if (it is HttpException && it.code() == 401) isSessionEnded = true }
        }
    }

    /**
     * isBusy is cleared in finally whether the call succeeds or throws. A failure becomes a user
     * message and returns null.
     */
    suspend fun cashCollect(customerId: String, amount: Double, month: String?): CashResult? = try {
        isBusy = true
        // Today's reconciliation is reloaded so it includes the collected cash.
        call { api.cashCollect(customerId, CashCollectBody(amount, month)) }.data.also { loadToday() }
    } catch (e: Exception) {
        _messages.send(e.toUserMessage())
        null
    } finally {
        isBusy = false
    }

    suspend fun fetchCustomer(id: String): StaffCustomer? =
        runCatching { call { api.customer(id) }.data }.getOrNull()

    suspend fun updateComplaint(id: String, status: String?, adminNotes: String?): StaffComplaint? = try {
        isBusy = true
        // Null arguments are left out of the body rather than sent as null.
        val body = buildMap {
            status?.let { put("status", it) }
            adminNotes?.let { put("adminNotes", it) }
        }
        call { api.updateComplaint(id, body) }.data.also {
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
        call { api.createCustomer(body) }.data.also {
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
        runCatching { call { api.customerComplaints(customerId) }.data ?: emptyList() }.getOrDefault(emptyList())

    suspend fun fetchComplaint(id: String): StaffComplaint? = try {
        call { api.complaint(id) }.data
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
        call { api.uploadVoiceReply(id, part, seconds) }.data.also {
            _messages.send("Voice reply sent to the customer")
        }
    } catch (e: Exception) {
        _messages.send(e.toUserMessage())
        null
    } finally {
        isBusy = false
        file.delete()
    }

    suspend fun addCustomer(customerId: String, body: Map<String, Any?>): StaffCustomer? = try {
        isBusy = true
        call { api.addConnection(customerId, body) }.data.also { _messages.send("Connection ${it?.customerCode} added — the customer was told on WhatsApp") }
    } catch (e: Exception) {
        _messages.send(e.toUserMessage())
        null
    } finally {
        isBusy = false
    }
}
