package com.evnoto.billing

import android.app.Application
import android.content.Intent
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.evnoto.billing.call.CallController
import com.evnoto.billing.call.CallManager
import com.evnoto.billing.data.AppNotification
import com.evnoto.billing.data.Auth
import com.evnoto.billing.data.CatalogueArea
import com.evnoto.billing.data.Challan
import com.evnoto.billing.data.Complaint
import com.evnoto.billing.data.ConnectionInfo
import com.evnoto.billing.data.LedgerEntry
import com.evnoto.billing.data.LiveEvent
import com.evnoto.billing.data.LiveHub
import com.evnoto.billing.data.OceanApi
import com.evnoto.billing.data.Profile
import com.evnoto.billing.data.PublicPlan
import com.evnoto.billing.data.RequestInfo
import com.evnoto.billing.data.RestoreOutcome
import com.evnoto.billing.data.ServerConfig
import com.evnoto.billing.data.SessionStore
import com.evnoto.billing.data.Snapshot
import com.evnoto.billing.data.SnapshotStore
import com.evnoto.billing.data.SpeedPhase
import com.evnoto.billing.data.SpeedResult
import com.evnoto.billing.data.SpeedTestState
import com.evnoto.billing.data.StaffApi
import com.evnoto.billing.data.Summary
import com.evnoto.billing.data.toUserMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.HttpException

enum class AuthState { Checking, SignedOut, SignedIn }

/** App-wide data + actions for the customer portal. */
class AppViewModel(app: Application) : AndroidViewModel(app) {
    val api = OceanApi.create()
    val session = SessionStore(app)
    private val appCtx get() = getApplication<Application>()

    var auth by mutableStateOf(AuthState.Checking)
    var lastCode by mutableStateOf("")
    var isStaff by mutableStateOf(false)
    var lastStaffEmail by mutableStateOf("")

    /** The bearer token shared with [Auth]. */
    var authToken: String
        get() = Auth.token
        set(value) {
            Auth.token = value
        }

    /** Runs [block] through [Auth.authed] with the application context. */
    private suspend fun <T> authed(block: suspend (token: String, api: OceanApi) -> T): T =
        Auth.authed(appCtx) { t -> block(t, api) }

    // ----- customer data -----
    var profile by mutableStateOf<Profile?>(null)
    var summary by mutableStateOf<Summary?>(null)
    var ledger by mutableStateOf<List<LedgerEntry>>(emptyList())
    var challans by mutableStateOf<List<Challan>>(emptyList())
    var complaints by mutableStateOf<List<Complaint>>(emptyList())
    var myRequests by mutableStateOf<List<RequestInfo>>(emptyList())
    var notifications by mutableStateOf<List<AppNotification>>(emptyList())
    var unreadNotifications by mutableStateOf(0)
    var backgroundLive by mutableStateOf(true)
    var connections by mutableStateOf<List<ConnectionInfo>>(emptyList()); private set
    var switching by mutableStateOf(false); private set

    // ----- public catalogue -----
    var catalogue by mutableStateOf<List<CatalogueArea>>(emptyList())
    var catalogueLoading by mutableStateOf(false); private set
    var catalogueError by mutableStateOf<String?>(null); private set

    // ----- guest tracked requests -----
    var trackedRequests by mutableStateOf<List<RequestInfo>>(emptyList()); private set

    /** Sets [trackedRequests] from the (request, phone) pairs that [SavedRequestTracker] builds. */
    fun setTrackedRequestsList(list: List<Pair<RequestInfo, String>>) { trackedRequests = list.map { it.first } }

    var speed by mutableStateOf(SpeedTestState())
    var speedHistory by mutableStateOf<List<SpeedResult>>(emptyList())

    /** True while account data is loading. */
    var loading by mutableStateOf(false); private set

    /** Message from the last failed data fetch, or null. */
    var loadError by mutableStateOf<String?>(null); private set

    /** True while any action is in flight — UI disables buttons + shows a spinner. */
    var busy by mutableStateOf(false); private set

    /** Customer sign-in for [SignInReference]: true when it went through. */
    suspend fun signIn(code: String, password: String): Boolean = signInCustomer(code, password) == null

    /** Posts one-off messages (e.g. live notifications) for the UI to surface as toasts. */
    private val _messages = Channel<String>(Channel.BUFFERED)
    val messages: Flow<String> = _messages.receiveAsFlow()

    private var speedJob: Job? = null
    var liveJob: Job? = null

    /** Looks up the preferred server host and logs its details. */
    private suspend fun probeBestServer() {
        // Without a preferred host the probe is skipped; a failed lookup is only logged.
        val h = ServerConfig.bestHost() ?: return
        try {
            val info = api.serverInfo("https://$h")
            Log.i("AppViewModel", "Selected server host=$h " +
                "ip=${info.data?.ipAddress} region=${info.data?.region} city=${info.data?.city}")
        } catch (e: Exception) {
            Log.i("AppViewModel", "Selected server host=$h (info unavailable: ${e.message})")
        }
    }

    init {
        // Seed state from the persisted snapshot before any network call.
        // The catalogue seeds independently of the account data.
        SnapshotStore.load(app)?.let { snap ->
            snap.catalogue?.let { catalogue = it }
            // Account fields are restored only when the snapshot has a summary or profile;
            // otherwise they keep their empty defaults.
            if (snap.summary != null || snap.profile != null) {
                summary = snap.summary
                ledger = snap.ledger.orEmpty()
                profile = snap.profile
                challans = snap.challans.orEmpty()
                complaints = snap.complaints.orEmpty()
                myRequests = snap.myRequests.orEmpty()
                notifications = snap.notifications.orEmpty()
                unreadNotifications = snap.unread ?: 0
            }
        }
        viewModelScope.launch(Dispatchers.IO) { probeBestServer() }

        loadCatalogue()
        refreshData() // updates trackedRequests from saved
        viewModelScope.launch { loadSpeedHistory() }
        // Wire the call components to the application.
        CallController.attach(app)
        CallManager.attach(app)

        // Restore the saved session, telling an expired session apart from the
        // server being unreachable.
        viewModelScope.launch {
            // Expired and Offline both sign out but keep the last code for the sign-in form; only
            // Offline also posts its message.
            when (val outcome = session.restore(api)) {
                RestoreOutcome.NoSession -> auth = AuthState.SignedOut
                RestoreOutcome.Restored -> {
                    auth = AuthState.SignedIn
                    // isStaff is read from the stored session before refreshAccountData runs, so a
                    // restored staff session skips the customer data calls.
                    isStaff = session.isStaff.first()
                    refreshAccountData()
                    startLiveUpdates()
                }
                is RestoreOutcome.Expired -> {
                    lastCode = outcome.lastCode
                    auth = AuthState.SignedOut
                }
                is RestoreOutcome.Offline -> {
                    lastCode = outcome.lastCode
                    auth = AuthState.SignedOut
                    _messages.send(outcome.message)
                }
            }
        }
    }

    suspend fun signInStaff(email: String, password: String): String? {
        // The trimmed, lowercased email is both sent and stored as lastStaffEmail.
        val e = email.trim().lowercase()
        return try {
            val res = StaffApi.create().login(mapOf("email" to e, "password" to password))
            val tokens = res.data
            // A response without an access token counts as a failed sign-in.
            if (tokens?.accessToken == null) return "Sign-in failed. Check your email and password."
            // The stored token carries the "Bearer " prefix.
            authToken = "Bearer ${tokens.accessToken}"
            session.saveStaff(authToken, tokens.refreshToken, email = e)
            lastStaffEmail = e
            isStaff = true
            auth = AuthState.SignedIn
            startLiveUpdates()
            null
        } catch (err: HttpException) {
            val m = toUserMessage(err)
            // On 401 the server message is kept only when it mentions a disabled account;
            // otherwise a generic mismatch message is shown.
            if (err.code() == 401) {
                if (m.contains("disabled")) m else "That email and password don\u2019t match. Check both and try again."
            } else m
        } catch (err: Exception) {
            toUserMessage(err)
        }
    }

    /**
     * Loads the public catalogue. Only flips [catalogueLoading] when nothing is
     * on screen yet, so a background refresh keeps the populated list visible.
     */
    fun loadCatalogue() {
        viewModelScope.launch {
            // The spinner and error reset apply only while the list is empty; a refresh over
            // existing data stays silent.
            if (catalogue.isEmpty()) {
                catalogueLoading = true
                catalogueError = null
            }
            try {
                val areas = api.catalogue().data.orEmpty()
                catalogue = areas
                catalogueError = null
                saveSnapshot()
            } catch (err: Exception) {
                // A failed refresh over a populated list shows no error and keeps the old areas.
                if (catalogue.isEmpty()) {
                    catalogueError = "Couldn\u2019t load our coverage right now. Pull to retry."
                }
                // Keep whatever is on screen on a failed refresh.
            } finally {
                catalogueLoading = false
            }
        }
    }

    fun refreshData() {
        viewModelScope.launch {
            // Entries whose lookup throws or returns no data are left out of the list.
            trackedRequests = session.savedRequests().mapNotNull { (reference, phone) ->
                runCatching { api.trackRequest(reference, phone).data }.getOrNull()
            }
        }
    }

    /** Reloads the signed-in customer's account data; staff and signed-out sessions are skipped. */
    fun refreshAccountData() {
        // Skipped when there is no token or the session is staff.
        if (authToken.isNotBlank() && !isStaff) {
            viewModelScope.launch {
                loading = true
                loadError = null
                try {
                    // The calls run one after another; if one throws, the rest are skipped, fields
                    // already assigned keep their new values, and no snapshot is saved.
                    summary = authed { t, api -> api.summary(t) }.data
                    profile = authed { t, api -> api.profile(t) }.data
                    ledger = authed { t, api -> api.ledger(t) }.data.orEmpty()
                    challans = authed { t, api -> api.challans(t) }.data.orEmpty()
                    complaints = authed { t, api -> api.complaints(t) }.data.orEmpty()
                    myRequests = authed { t, api -> api.myRequests(t) }.data.orEmpty()
                    loadNotifications()
                    saveSnapshot()
                } catch (err: Exception) {
                    loadError = toUserMessage(err)
                } finally {
                    loading = false
                }
            }
        }
    }

    /** Loads the account's connections while no other action is running. */
    fun loadConnections(onLoaded: (List<ConnectionInfo>) -> Unit, onFailed: (String) -> Unit) {
        // A call made while busy is dropped without invoking either callback.
        if (busy) return
        viewModelScope.launch {
            busy = true
            try {
                val list = authed { t, api -> api.connections(t) }.data.orEmpty()
                connections = list
                onLoaded(list)
            } catch (err: Exception) {
                onFailed(toUserMessage(err))
            } finally {
                busy = false
            }
        }
    }

    /**
     * Sign-in entry point. Returns null on success, or a friendly error message.
     */
    suspend fun signInCustomer(raw: String, password: String): String? {
        var code = raw.trim().uppercase()
        val match = Regex("^(OCN-)(\\d+)$").find(code)
        // Pads the digits after "OCN-" to at least four, so "ocn-12" becomes "OCN-0012"; longer
        // numbers such as "OCN-12345" pass unchanged, and codes without that prefix are sent as
        // typed, after trimming and uppercasing.
        if (match != null) code = match.groupValues[1] + match.groupValues[2].padStart(4, '0')
        return try {
            // Leading and trailing spaces in the password are removed before sending.
            val res = api.login(mapOf("customerCode" to code, "password" to password.trim()))
            val tokens = res.data
            if (tokens?.accessToken == null) {
                "Sign-in failed. Check your username and password."
            } else {
                authToken = "Bearer ${tokens.accessToken}"
                // The session is persisted before auth flips, so a restart after this point
                // restores it.
                session.save(authToken, tokens.refreshToken, customerCode = code)
                lastCode = code
                // A staff session signed out before still has the flag set.
                isStaff = false
                auth = AuthState.SignedIn
                // Needs authToken set just above, since refreshAccountData skips calls while it is
                // blank.
                refreshAccountData()
                startLiveUpdates()
                null
            }
        } catch (err: HttpException) {
            if (err.code() == 401) "That username and password don\u2019t match. Check both and try again."
            else toUserMessage(err)
        } catch (err: Exception) {
            toUserMessage(err)
        }
    }

    fun endSession(reason: String?) {
        // Stops live event handling before the session is torn down, so no late event refreshes a
        // closing session.
        liveJob?.cancel(); liveJob = null
        // Tear down any in-flight call before the session is cleared.
        if (CallController.state.value.callId != null) CallController.endCall()
        if (CallManager.state.value.callId != null) CallManager.endCall()
        CallManager.reset()
        LiveHub.stop(); appCtx.stopService(Intent(appCtx, LiveService::class.java))
        // auth flips to SignedOut only after the stored session is cleared.
        viewModelScope.launch {
            session.clear()
            auth = AuthState.SignedOut
            reason?.let { _messages.send(it) }
        }
    }

    @JvmName("trackRequest")
    suspend fun trackRequest(code: String, contactNumber: String): Result<RequestInfo> {
        return try {
            val info = api.trackRequest(code.trim(), contactNumber.trim()).data
                ?: throw IllegalStateException("Request not found.")
            session.addRequest(info.referenceNumber ?: "", contactNumber.trim())
            refreshData()
            Result.success(info)
        } catch (err: Exception) {
            Result.failure(IllegalStateException(toUserMessage(err)))
        }
    }

    @JvmName("requestConnection")
    suspend fun requestConnection(form: Map<String, String>): Result<RequestInfo> {
        return try {
            // Blank fields are dropped and the rest trimmed before sending.
            val body = form.filterValues { it.isNotBlank() }.mapValues { it.value.trim() }
            val res = api.requestConnection(body).data
                ?: throw IllegalStateException("The request could not be sent. Please try again.")
            session.addRequest(res.referenceNumber ?: "", body["phoneNumber"] ?: "")
            refreshData()
            Result.success(res)
        } catch (err: Exception) {
            Result.failure(IllegalStateException(toUserMessage(err)))
        }
    }

    /** Applies one live event to the customer's state; staff sessions ignore them. */
    suspend fun handleLiveEvent(event: LiveEvent) {
        // Staff sessions ignore every live event.
        if (isStaff) return
        when {
            event.type == "notification" -> {
                val notif = runCatching {
                    Gson().fromJson(event.data, NoticeEnvelope::class.java).notification
                }.getOrNull()
                if (notif != null) {
                    // Update the bell and toast from the event payload;
                    // the follow-up fetch reconciles state + unread.
                    notifications = listOf(notif) + notifications.filter { it.id != notif.id }
                    // The unread count is bumped locally; loadNotifications, reached through
                    // refreshAccountData, replaces it with the server count when one is returned.
                    unreadNotifications = unreadNotifications + 1
                    _messages.send(notif.title ?: "New update from Ocean")
                }
                // Runs even when the payload can't be parsed, so account state still refreshes.
                refreshAccountData()
            }
            event.type == "notifications.synced" -> {
                // Notifications changed elsewhere: reload them.
                viewModelScope.launch { loadNotifications() }
                refreshAccountData()
            }
            // Call events change no account data, so they trigger no refresh.
            event.type.startsWith("call.") -> {
                // Call events don't change account data.
            }
            else -> refreshAccountData()
        }
    }

    /**
     * The first open challan in list order.
     */
    val openChallan: Challan? get() = challans.firstOrNull { it.isOpen }

    /** Plans offered in the customer's area. */
    val plansForProfile: List<PublicPlan>
        get() {
            // Empty when the profile isn't loaded or its area name matches no catalogue area
            // exactly.
            val area = catalogue.firstOrNull { it.name == profile?.areaName }
            return area?.plans.orEmpty()
        }

    /**
     * Anything not marked "PAID" counts as unpaid, oldest period first (year, then month).
     */
    val unpaidLedger: List<LedgerEntry>
        get() = ledger.filter { it.status != "PAID" }
            .sortedWith(compareBy({ it.periodYear }, { it.periodMonth }))

    fun startSpeedTest() {
        // A test already in Ping, Download or Upload is left running; from any other phase a new
        // run starts.
        if (speed.phase in listOf(SpeedPhase.Ping, SpeedPhase.Download, SpeedPhase.Upload)) return
        speedJob = viewModelScope.launch { runSpeedTest() }
    }

    fun stopSpeedTest() {
        speedJob?.cancel(); speed = SpeedTestState()
    }

    private suspend fun runSpeedTest() {
        SpeedTestRunner(this)
    }

    private suspend fun loadSpeedHistory() {
        runCatching { session.speedHistory() }.onSuccess { speedHistory = it }
    }

    // ===================== Real-time updates (live service) =====================

    /** Starts the live hub and service, loads notifications for customers and
     *  (re)subscribes to live events. */
    fun startLiveUpdates() {
        val application = appCtx
        LiveHub.start(application)
        LiveServiceLauncher.startIfEnabled(application, false)
        if (!isStaff) {
            viewModelScope.launch { loadNotifications() }
        }
        // Cancels the previous collector so repeated calls never handle each event twice.
        liveJob?.cancel()
        liveJob = viewModelScope.launch {
            try {
                LiveHub.events.collect { handleLiveEvent(it) }
            } finally {
                // A collector cancelled by a later call leaves the newer collector's reference set.
                if (liveJob === coroutineContext[Job]) liveJob = null
            }
        }
    }

    private suspend fun loadNotifications() {
        runCatching { authed { t, api -> api.notifications(t) } }.onSuccess {
            notifications = it.data?.items.orEmpty()
            // Keeps the current count when the server omits unreadCount.
            unreadNotifications = it.data?.unread ?: unreadNotifications
        }
    }

    // ===================== Local persistence =====================

    /** Persists the current state; account data is kept unless signed out. */
    fun saveSnapshot() {
        // Account fields are written as null once signed out, so a signed-out snapshot keeps only
        // the catalogue; while the saved session is still being checked they keep the stored ones.
        val signedIn = auth != AuthState.SignedOut
        val snapshot = Snapshot(
            summary = if (signedIn) summary else null,
            ledger = if (signedIn) ledger else null,
            profile = if (signedIn) profile else null,
            challans = if (signedIn) challans else null,
            complaints = if (signedIn) complaints else null,
            myRequests = if (signedIn) myRequests else null,
            notifications = if (signedIn) notifications else null,
            unread = if (signedIn) unreadNotifications else null,
            catalogue = catalogue,
        )
        val application = appCtx
        // The snapshot is built on the calling thread and only the write runs on IO.
        viewModelScope.launch(Dispatchers.IO) { SnapshotStore.save(application, snapshot) }
    }

    // ----- customer shell callers -----
    /** [loading] under the names the shell reads. */
    val isLoading: Boolean get() = loading
    @JvmName("isLoadingNow") fun isLoading(): Boolean = loading
    /** [busy] under the names the screens read. */
    val isBusy: Boolean get() = busy
    @JvmName("isBusyNow") fun isBusy(): Boolean = busy
    fun setBusyFlag(value: Boolean) { busy = value }
    fun setSwitchingFlag(value: Boolean) { switching = value }
    /** [unreadNotifications] under the name the bell and badges read. */
    var unreadCount: Int
        get() = unreadNotifications
        set(value) { unreadNotifications = value }
    /** [authToken] under the name the session tasks use. */
    var token: String
        get() = authToken
        set(value) { authToken = value }
    /** [isStaff] under the name the session tasks use. */
    @set:JvmName("assignStaff")
    var staff: Boolean
        get() = isStaff
        set(value) { isStaff = value }
    /** [connections] under the name the session tasks use. */
    var connectionsList: List<ConnectionInfo>
        get() = connections
        set(value) { connections = value }
    /** Profile, code, requests and packages under the names the account screens use. */
    fun currentProfile(): Profile? = profile
    val customerCode: String get() = lastCode
    val requests: List<RequestInfo> get() = myRequests
    val packages: List<PublicPlan> get() = plansForProfile
    @JvmName("plansForProfileList") fun getPlansForProfile(): List<PublicPlan> = plansForProfile
    @JvmName("complaintsList") fun getComplaints(): List<Complaint> = complaints
    /** The application context for the tasks that need one. */
    val app: Application get() = appCtx
    val context: Application get() = appCtx
    /** The message channel the action tasks post to. */
    val messageChannel: Channel<String> get() = _messages
    @JvmName("messageChannelOf") fun getMessageChannel(): Channel<String> = _messages
    fun clearLiveJob() { liveJob = null }
    @JvmName("assignSummary") fun setSummary(value: Summary?) { summary = value }
    @JvmName("assignProfile") fun setProfile(value: Profile?) { profile = value }
    @JvmName("assignLedger") fun setLedger(value: List<LedgerEntry>) { ledger = value }
    @JvmName("assignChallans") fun setChallans(value: List<Challan>) { challans = value }
    @JvmName("assignComplaints") fun setComplaints(value: List<Complaint>) { complaints = value }
    @JvmName("assignNotifications") fun setNotifications(value: List<AppNotification>) { notifications = value }
    @JvmName("assignUnreadCount") fun setUnreadCount(value: Int) { unreadNotifications = value }
    @JvmName("assignLastCode") fun setLastCode(value: String) { lastCode = value }
    @JvmName("assignToken") fun setToken(value: String) { authToken = value }

    /** Runs [block] with the bearer token through [Auth.authed]. */
    suspend fun <T> authedCall(block: suspend (String) -> T): T = Auth.authed(appCtx, block)

    /** Reloads the account data (top-bar refresh, retry). */
    fun refresh() = refreshAccountData()

    /** Runs a guarded action ([RunGuardedCoroutine]): busy flag, its message, refresh on success. */
    fun runGuarded(onDone: (Boolean) -> Unit, block: suspend () -> String) {
        viewModelScope.launch { RunGuardedCoroutine(this@AppViewModel, block, onDone).run() }
    }

    /** Creates a challan for [months] months. */
    fun createChallan(months: Int, onDone: (Boolean) -> Unit = {}) = runGuarded(onDone) { ChallanCreateMessage(this, months) }
    /** Deletes a draft challan. */
    fun deleteChallan(id: String, onDone: (Boolean) -> Unit = {}) = runGuarded(onDone) { DeleteChallanAction(this, id) }
    /** Sends a receipt photo for a challan. */
    fun uploadReceipt(challanId: String, uri: android.net.Uri, onDone: (Boolean) -> Unit = {}) =
        runGuarded(onDone) { sendReceipt(challanId, uri) }
    /** Requests a change to [plan]; a plan without an id goes out as "". */
    fun requestPlanChange(plan: PublicPlan) = runGuarded({}) { PlanChangeRequestMessage(this, plan.id ?: "", "") }
    /** Files a complaint, with an optional voice note and its length in seconds. */
    fun submitComplaint(category: String, subject: String, details: String, voiceNote: java.io.File?, voiceSeconds: Int?) =
        runGuarded({}) { submitComplaintCoroutine(voiceNote, this, category, subject, details, voiceSeconds) }

    /** Switches to the connection [id] unless a switch is running or it is already shown. */
    fun switchConnection(id: String) {
        val target = connections.firstOrNull { it.id == id } ?: ConnectionInfo(id = id)
        if (switching || target.current == true) return
        viewModelScope.launch { SwitchConnectionAction(this@AppViewModel, target, id).run() }
    }

    /** The "when the app is closed" switch: remembers it and starts or stops the live service. */
    fun setBackgroundLiveEnabled(enabled: Boolean) {
        backgroundLive = enabled
        viewModelScope.launch { BackgroundLiveToggle(this@AppViewModel, enabled).invoke(this) }
    }

    /** Signs out ([SignOutTask] after [endSession]'s teardown). */
    fun signOut() = signOut(null)
    fun signOut(message: String?) {
        liveJob?.cancel(); liveJob = null
        if (CallController.state.value.callId != null) CallController.endCall()
        LiveHub.stop(); appCtx.stopService(Intent(appCtx, LiveService::class.java))
        viewModelScope.launch { SignOutTask(this@AppViewModel, message) }
    }

    /** Plays a complaint's voice note (the authorised voice-note URL). */
    fun playVoiceNote(context: android.content.Context, complaintId: String, onDone: () -> Unit) =
        com.evnoto.billing.data.VoicePlayer.play(context, complaintId,
            android.net.Uri.parse(OceanApi.BASE_URL + "api/customer/complaints/" + complaintId + "/voice-note"),
            mapOf("Authorization" to authToken), onDone)
    /** Plays a staff voice reply of a complaint. */
    fun playVoiceReply(context: android.content.Context, complaintId: String, replyId: String, onDone: () -> Unit) =
        com.evnoto.billing.data.VoicePlayer.play(context, replyId,
            android.net.Uri.parse(OceanApi.BASE_URL + "api/customer/complaints/" + complaintId + "/voice-replies/" + replyId),
            mapOf("Authorization" to authToken), onDone)
    fun stopVoicePlayback() = com.evnoto.billing.data.VoicePlayer.stop()

    /** Marks the notifications read on the server ([EnvelopeFetcher]). */
    suspend fun syncReadNotifications() = EnvelopeFetcher(this)

    /** Loads the background switch from the session store. */
    fun loadBackgroundLive() { viewModelScope.launch { backgroundLive = session.backgroundLive() } }

    // ----- callers of the earlier generation, which call the JVM setters -----
    @JvmName("assignCatalogue") fun setCatalogue(value: List<CatalogueArea>) { catalogue = value }
    fun setCatalogueLoadingFlag(value: Boolean) { catalogueLoading = value }
    fun setCatalogueErrorFlag(value: String?) { catalogueError = value }
    fun setLoadingFlag(value: Boolean) { loading = value }
    fun setLoadErrorMessage(value: String?) { loadError = value }
    @JvmName("assignStaffFlag") fun setStaff(value: Boolean) { isStaff = value }
    @JvmName("assignAuthState") fun setAuthState(value: AuthState) { auth = value }
    @JvmName("assignBackgroundLive") fun setBackgroundLive(value: Boolean) { backgroundLive = value }
    @JvmName("assignLastStaffEmail") fun setLastStaffEmail(value: String) { lastStaffEmail = value }
    fun setSpeedHistoryList(value: List<SpeedResult>) { speedHistory = value }
}
