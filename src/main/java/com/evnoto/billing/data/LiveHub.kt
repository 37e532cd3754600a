package com.evnoto.billing.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.util.Log
import com.google.gson.Gson
import app.notify.ForegroundTracker
import app.notify.NotificationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object LiveHub {
    private const val TAG = "OceanLive"
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * With no replay, events emitted while nothing collects are dropped; up to 64 are buffered for
     * slow collectors before emit suspends.
     */
    private val _events = MutableSharedFlow<LiveEvent>(extraBufferCapacity = 64)
    val events: SharedFlow<LiveEvent> = _events.asSharedFlow()

    // true while the stream is open
    private val _connected = MutableStateFlow(false)
    val connected: StateFlow<Boolean> = _connected.asStateFlow()

    private var job: Job? = null
    private val api: OceanApi by lazy { OceanApi.create() }
    // true for a STAFF token → subscribe to the staff hub (business-wide events)
    @Volatile var staffMode = false
        private set

    // Catch up on any notifications missed while disconnected: fetch everything
    // since the last seen, post a system notification for each (unless the app
    // is foreground), then advance the checkpoint so they only ever fire once.
    private suspend fun catchUp(ctx: Context) {
        val store = SessionStore(ctx)
        val since = store.lastNotificationAt()
        // On the first run with no checkpoint, older history is never posted; only notifications
        // after this moment are caught up.
        if (since == null) { store.setLastNotificationAt(isoNow()); return }
        val missed = runCatching {
            Auth.authed(ctx) { t -> api.notifications(t, since) }.data?.items
        }.getOrNull().orEmpty()
        // An empty list, including a failed fetch, leaves the checkpoint unchanged, so the next
        // catch-up asks for the same range again.
        if (missed.isEmpty()) return
        missed.sortedBy { it.createdAt }.forEach { n ->
            if (!ForegroundTracker.isForeground()) NotificationHelper.showUpdateNotification(ctx, n)
        }
        // Timestamps are compared as strings, which follows time order only while every value uses
        // the same ISO-8601 format.
        missed.maxOfOrNull { it.createdAt ?: "" }?.let { store.setLastNotificationAt(it) }
        _events.emit(LiveEvent("notifications.synced", ""))
    }

    // Handles a pushed notification:
    // 1. advance the persisted checkpoint so the notification is never repeated,
    // 2. post the system notification unless the user is already foreground.
    private suspend fun onNotification(ctx: Context, ev: LiveEvent) {
        val n = runCatching { Gson().fromJson(ev.data, NotificationEnvelope::class.java).notification }
            .getOrNull() ?: return
        // The checkpoint advances even when the app is foreground, so a later catch-up will not
        // post this notification again.
        SessionStore(ctx).setLastNotificationAt(n.createdAt)
        if (!ForegroundTracker.isForeground()) {
            NotificationHelper.showUpdateNotification(ctx, n)
        }
    }

    private fun isoNow(): String = java.time.Instant.now().toString()

    /** Re-open the live stream now, if one is running. */
    @Synchronized
    fun reconnect(context: Context) {
        // This does nothing before start() or after stop(), so a network change cannot revive a
        // stream that was stopped on purpose.
        if (job == null) return
        job?.cancel()
        job = null
        start(context)
    }

    /** Stop streaming — closes the connection rather than retrying forever. */
    @Synchronized
    fun stop() {
        job?.cancel()
        job = null
        _connected.value = false
    }

    // React to connectivity changes: when the default network switches to a different one,
    // bounce the connection so the stream is re-opened on the new network.
    private var watchingNetwork = false
    private var lastNetwork: Network? = null
    private fun watchNetwork(app: Context) {
        if (watchingNetwork) return
        // This is set before the lookup, so the callback is registered at most once per process,
        // and never if ConnectivityManager is unavailable.
        watchingNetwork = true
        val cm = app.getSystemService(ConnectivityManager::class.java) ?: return
        runCatching {
            cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // Skip the initial callback (lastNetwork null) — start() handles that.
                    // Force a fresh open only when we move to an actual DIFFERENT network.
                    val changed = lastNetwork != null && lastNetwork != network
                    lastNetwork = network
                    if (changed) {
                        Log.i(TAG, "network changed — reconnecting")
                        reconnect(app)
                    }
                }
            })
        }
    }

    @Synchronized
    fun start(context: Context) {
        // A call while the loop is running is ignored, so repeated calls never open a second
        // stream.
        if (job?.isActive == true) return
        // The application context is kept because this singleton and its network callback outlive
        // any Activity.
        val app = context.applicationContext
        watchNetwork(app)
        job = scope.launch {
            // This counts consecutive failed rounds. The wait is 1s, 2s, 4s, 8s, 16s, then 30s
            // once the shift reaches 32s. Attempts 3, 5, 7 and so on use the API base URL.
            var attempt = 0          // resets whenever the stream delivers an event
            while (isActive) {
                val token = Auth.load(app)
                // A blank token ends the loop for good; only another start() call resumes
                // streaming.
                if (token.isBlank()) { _connected.value = false; return@launch }
                // The role is read again each round, so a role change takes effect on the next
                // reconnect.
                val staff = SessionStore(app).role() == "staff"
                staffMode = staff
                try {
                    // After repeated failures, odd attempts fall back to the API base URL.
                    val streamBase = if (attempt >= 3 && attempt % 2 == 1) OceanApi.BASE_URL
                        else ServerConfig.url("https://live.example/")
                    // A staff token streams the business-wide staff hub; a customer token the
                    // personal one.
                    customerEvents(
                        accessToken = token.removePrefix("Bearer "),
                        baseUrl = streamBase,
                        path = if (staff) "api/admin/events" else "api/customer/events",
                    ).collect { ev ->
                        attempt = 0                       // stream is alive — reset backoff
                        when (ev.type) {
                            "open" -> {
                                Log.i(TAG, "connected")
                                _connected.value = true
                                // On (re)connect, messages may have slipped between one
                                // connection dropping and the next opening. Pull what we
                                // missed from the persisted checkpoint so nothing is lost.
                                if (!staff) catchUp(app)
                            }
                            else -> {
                                if (ev.type != "ping") Log.i(TAG, "event ${ev.type}") // pings are keepalive heartbeats — not logged
                                if (ev.type == "notification" && !staff) onNotification(app, ev) // customer store only
                                _events.emit(ev)
                            }
                        }
                    }
                    // collect returned without throwing — server ended the stream. Fall through
                    // to reconnect.
                } catch (e: Exception) {
                    // After a failed retry, renew the access token; if that fails too and no
                    // refresh token is stored, give up.
                    Log.i(TAG, "disconnected: ${e.message}")
                    // The counter is still zero on the first failure after a live stream, so that
                    // retry keeps the current token.
                    if (attempt > 0) {
                        if (!Auth.renew(app, token) && SessionStore(app).refreshToken() == null) {
                            _connected.value = false; return@launch
                        }
                    }
                }
                // A disconnect (thrown OR ended cleanly) ⇒ the store is not live right now.
                // Catch-up on reopen recovers whatever arrived while we were down.
                _connected.value = false
                // Exponential backoff: 1s, doubling per attempt, capped at 30s.
                delay(minOf(30_000L, 1_000L shl minOf(attempt++, 5)))
            }
        }
    }
}
