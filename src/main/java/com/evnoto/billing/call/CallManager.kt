package com.evnoto.billing.call

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.util.Log
import androidx.core.content.ContextCompat
import app.notify.ForegroundTracker
import app.notify.NotificationHelper
import com.evnoto.billing.data.Auth
import com.evnoto.billing.data.LiveEvent
import com.evnoto.billing.data.OceanApi
import com.evnoto.billing.data.StaffApi
import com.evnoto.billing.data.StaffCall
import com.evnoto.billing.data.toUserMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlin.jvm.internal.Ref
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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.IceCandidate
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnection
import org.webrtc.RtpTransceiver

/**
 * The staff's call engine: calls to a customer, and customers' calls to the office, which ring
 * for every staff member until one answers. [ringing] and [calls] (the recent calls list) follow
 * the live `call.*` events of the staff stream and are reloaded whenever the stream reconnects.
 *
 * While a customer's call rings, a "parked" peer answers the customer's offer without microphone
 * and with the customer's audio off, so that the call is up as soon as someone answers
 * ([callAnswered]).
 */
object CallManager {
    private const val TAG = "OceanStaffCall"
    const val DROPPED = "Call dropped — the connection failed"

    @Volatile var activity: Activity? = null

    @Volatile private var appContext: Context? = null
    val app: Context get() = appContext ?: activity?.applicationContext ?: error("CallManager.attach was not called")

    val staffApi: StaffApi by lazy { StaffApiFactory() }
    val oceanApi: OceanApi by lazy { OceanApi.create() }
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The Authorization value for this engine's requests; null means the signed-in session ([Auth]). */
    @Volatile var authToken: String? = null

    private val _state = MutableStateFlow(CallState())
    val state: StateFlow<CallState> = _state.asStateFlow()

    private val _ringing = MutableStateFlow<List<RingingCall>>(emptyList())
    /** Customers' calls ringing now, oldest first. */
    val ringing: StateFlow<List<RingingCall>> = _ringing.asStateFlow()

    private val _calls = MutableStateFlow<List<StaffCall>?>(null)
    /** Recent calls, newest first; null until loaded. */
    val calls: StateFlow<List<StaffCall>?> = _calls.asStateFlow()

    private val _messages = MutableSharedFlow<String>(extraBufferCapacity = 8)
    val messages: SharedFlow<String> = _messages.asSharedFlow()

    // Peers: parked ones per ringing call, and the live one.
    val peers: MutableMap<String, PeerSenderBundle> = HashMap()
    val pendingIce: MutableList<IceCandidate> = ArrayList()
    @Volatile var currentPeer: PeerConnection? = null
        private set
    @Volatile private var currentLeg: String? = null
    private val parkedLegs = HashMap<String, String>()
    @Volatile var localTrack: AudioTrack? = null
        private set
    private var localSource: AudioSource? = null

    // The customer's signals per call, kept from the live stream until they are used.
    private val offers = HashMap<String, CallSignal>()
    private val iceBuffer = HashMap<String, MutableList<Pair<String?, IceCandidate>>>()
    private val seen = HashSet<Int>()
    private val parkedAnswers = HashSet<String>()

    private var collecting = false
    /** Serialises everything that makes, takes over or replaces peers (live events and actions). */
    internal val peerLock = Mutex()
    private var resetJob: Job? = null
    private var offerJob: Job? = null
    private val gson = Gson()

    fun attach(context: Context) {
        appContext = context.applicationContext
        synchronized(this) {
            if (collecting) return
            collecting = true
        }
        scope.launch { watchHubEvents() }
        scope.launch { observeConnection() }
    }

    internal suspend fun <T> authed(block: suspend (String) -> T): T =
        authToken?.let { block(it) } ?: Auth.authed(app, block)

    fun updateCallState(f: (CallState) -> CallState) = _state.update(f)

    fun showMessage(text: String) {
        Log.i(TAG, text)
        _messages.tryEmit(text)
    }

    fun showError(text: String) {
        showMessage(text)
        val s = _state.value
        if (s.phase == CallPhase.Outgoing || s.phase == CallPhase.Connecting) {
            teardown()
            _state.value = s.copy(phase = CallPhase.Ended, endedText = text)
            scheduleReset()
        }
    }

    private fun hasMic(): Boolean =
        ContextCompat.checkSelfPermission(app, android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    private fun busy(): Boolean = _state.value.phase.let { it == CallPhase.Outgoing || it == CallPhase.Connecting || it == CallPhase.Connected }

    // ───────────────────────── actions ─────────────────────────

    /** Calls customer [id] ([name], [code] are shown while it rings). */
    fun startCall(id: String, name: String, code: String) {
        if (busy()) { showMessage("Hang up the current call first."); return }
        if (!hasMic()) { showMessage("Allow the microphone to make calls."); return }
        resetJob?.cancel()
        val who = name.ifBlank { "Customer" }
        _state.value = CallState(phase = CallPhase.Outgoing, direction = "OUTBOUND", from = if (code.isBlank()) who else "$who · $code")
        scope.launch {
            try {
                val call = authed { t -> startCustomerCall(t, id) }.data?.takeIf { it.id != null }
                    ?: error("The call could not be started.")
                val callId = call.id!!
                if (_state.value.phase != CallPhase.Outgoing) { // cancelled meanwhile
                    runCatching { authed { t -> staffApi.callAction(t, callId, "end") } }
                    return@launch
                }
                updateCallState(CallIdUpdater(callId))
                upsert(call)
                offerNewLeg(callId)
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                showError(e.toUserMessage())
            }
        }
    }

    /** The microphone may be used: answers the ringing call shown. */
    fun onMicGranted() {
        val s = _state.value
        if (s.phase == CallPhase.Incoming && s.callId != null) answerCall(s.callId)
    }

    /** Answers ringing call [id] (from the ringing list). */
    fun dial(id: String) {
        if (busy()) { showMessage("Hang up the current call first."); return }
        if (!hasMic()) { showMessage("Allow the microphone to answer calls."); return }
        answerCall(id)
    }

    /** Declines ringing call [id] (from the ringing list). */
    fun message(id: String) {
        scope.launch { declineCall(id) }
    }

    private fun answerCall(id: String) {
        resetJob?.cancel()
        val r = _ringing.value.firstOrNull { it.id == id }
        val from = r?.let { if (it.code.isBlank()) it.name else "${it.name} · ${it.code}" } ?: _state.value.from
        _state.value = CallState(phase = CallPhase.Connecting, callId = id, direction = "INBOUND", from = from)
        _ringing.update { list -> list.filterNot { it.id == id } }
        scope.launch { callAnswered(id) }
    }

    fun decline() {
        val s = _state.value
        val id = s.callId ?: return
        if (s.phase != CallPhase.Incoming) return
        scope.launch { declineCall(id) }
    }

    private suspend fun declineCall(id: String) {
        runCatching { authed { t -> staffApi.callAction(t, id, "decline") } }
            .onFailure { showMessage(it.toUserMessage()) }
        discardParked(id)
        _ringing.update { list -> list.filterNot { it.id == id } }
        if (_state.value.callId == id) nextRingingOrIdle()
    }

    fun hangUp() = endCall()

    fun endCall() {
        val s = _state.value
        val id = s.callId
        if (id == null) { teardown(); _state.value = CallState(); return }
        if (s.phase == CallPhase.Incoming) { decline(); return }
        teardown()
        _state.value = s.copy(phase = CallPhase.Ended, endedText = "Call ended")
        scheduleReset()
        scope.launch {
            runCatching { authed { t -> staffApi.callAction(t, id, "end") } }
                .onFailure { Log.i(TAG, "end failed: ${it.message}") }
        }
    }

    fun toggleMute() {
        val muted = !_state.value.isMuted
        localTrack?.setEnabled(!muted)
        _state.update(MuteUpdate(muted))
    }

    fun toggleSpeaker() {
        val on = !_state.value.isSpeaker
        audioManager()?.let { am -> runCatching { am.mode = AudioManager.MODE_IN_COMMUNICATION; am.isSpeakerphoneOn = on } }
        _state.update(SetSpeakerUpdate(on))
    }

    /** Clears an ended call; on a ringing one (the overlay's answer slot) it answers after the mic check. */
    fun dismissEnded() {
        val s = _state.value
        when (s.phase) {
            CallPhase.Ended -> nextRingingOrIdle()
            CallPhase.Incoming -> if (hasMic()) onMicGranted()
            else -> Unit
        }
    }

    /** Back from the call screen: the calls list is reloaded, an ended call is cleared. */
    fun reloadCalls() {
        if (_state.value.phase == CallPhase.Ended) nextRingingOrIdle()
        scope.launch { loadStaffCalls() }
    }

    /** From the call notification: answer = true answers, false declines, null shows the call. */
    fun onRemoteAction(callId: String, answer: Boolean?) {
        val s = _state.value
        if (s.callId != callId) {
            if (busy()) return
            val r = _ringing.value.firstOrNull { it.id == callId }
            _state.value = CallState(
                phase = CallPhase.Incoming, callId = callId, direction = "INBOUND",
                from = r?.name ?: "Customer",
            )
        }
        if (answer != null) runCatching { NotificationHelper.cancelCallNotification(app) }
        when (answer) {
            true -> onMicGranted()
            false -> decline()
            null -> Unit
        }
    }

    /** Forgets every call (sign-out). */
    fun reset() {
        teardown()
        synchronized(peers) { peers.keys.toList() }.forEach { discardParked(it) }
        synchronized(this) { offers.clear(); iceBuffer.clear(); seen.clear(); parkedAnswers.clear() }
        _ringing.value = emptyList()
        _calls.value = null
        _state.value = CallState()
    }

    // ───────────────────────── calls list ─────────────────────────

    /** Reloads the recent calls and the ringing list from the server. */
    suspend fun loadStaffCalls() {
        try {
            val items = authed { t -> staffApi.calls(t) }.data?.items.orEmpty()
            _calls.value = items
            _ringing.value = items.filter { it.direction == "INBOUND" && it.status == "RINGING" }.reversed().map { it.toRinging() }
            val s = _state.value
            // A call shown as ringing that rings no more (answered elsewhere, or ended).
            if (s.phase == CallPhase.Incoming && _ringing.value.none { it.id == s.callId }) nextRingingOrIdle()
            else if (s.phase == CallPhase.Idle) nextRingingOrIdle()
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.i(TAG, "calls not loaded: ${e.message}")
        }
    }

    internal fun StaffCall.toRinging() = RingingCall(
        id = id ?: "",
        name = customer?.fullName ?: "Customer",
        code = customer?.customerCode ?: "",
    )

    private fun upsert(call: StaffCall) {
        _calls.update { list ->
            val rest = list.orEmpty().filterNot { it.id == call.id }
            listOf(call) + rest
        }
    }

    private fun nextRingingOrIdle() {
        val next = _ringing.value.firstOrNull()
        _state.value = if (next != null) {
            CallState(
                phase = CallPhase.Incoming, callId = next.id, direction = "INBOUND",
                from = if (next.code.isBlank()) next.name else "${next.name} · ${next.code}",
            )
        } else CallState()
    }

    // ───────────────────────── live events ─────────────────────────

    /** One event of the staff stream. */
    suspend fun syncStaff(ev: LiveEvent) {
        if (!ev.type.startsWith("call.")) return
        val data = runCatching { JsonParser.parseString(ev.data).asJsonObject }.getOrNull() ?: return
        if (ev.type == "call.signal") {
            CallSignal.of(data)?.let { onSignal(it) }
            return
        }
        val obj = data.getAsJsonObject("call") ?: return
        val call = runCatching { gson.fromJson(obj, StaffCall::class.java) }.getOrNull() ?: return
        val id = call.id ?: return
        upsert(call)
        val s = _state.value
        when (ev.type) {
            "call.incoming" -> {
                if (_ringing.value.none { it.id == id }) _ringing.update { it + call.toRinging() }
                if (s.phase == CallPhase.Idle) nextRingingOrIdle()
                // In the background the ringing call is also the "calls" notification; its
                // actions come back through MainActivity to onRemoteAction.
                if (!busy() && !ForegroundTracker.isForeground()) {
                    runCatching { NotificationHelper.showCallNotification(app, id, call.customer?.fullName ?: "Customer") }
                }
            }
            "call.ringing" -> Unit // our own call to a customer
            "call.answered" -> {
                _ringing.update { list -> list.filterNot { it.id == id } }
                if (_ringing.value.isEmpty()) runCatching { NotificationHelper.cancelCallNotification(app) }
                if (s.callId == id && s.phase == CallPhase.Outgoing) {
                    _state.update(MarkConnecting)
                    if (currentPeer?.connectionState() == PeerConnection.PeerConnectionState.CONNECTED) {
                        onPeerConnected(); _state.update(MarkStaffConnected)
                    }
                } else if (s.callId == id && s.phase == CallPhase.Incoming) {
                    // Someone else answered it.
                    discardParked(id)
                    nextRingingOrIdle()
                } else if (s.callId != id) discardParked(id)
            }
            "call.declined", "call.missed", "call.ended" -> {
                _ringing.update { list -> list.filterNot { it.id == id } }
                if (_ringing.value.isEmpty()) runCatching { NotificationHelper.cancelCallNotification(app) }
                discardParked(id)
                synchronized(this) { offers.remove(id); iceBuffer.remove(id); parkedAnswers.remove(id) }
                if (s.callId == id) {
                    when (s.phase) {
                        CallPhase.Incoming -> nextRingingOrIdle()
                        CallPhase.Ended, CallPhase.Idle -> Unit
                        else -> {
                            teardown()
                            val text = when (ev.type) {
                                "call.declined" -> "${s.from.substringBefore(" · ")} declined the call"
                                "call.missed" -> "No answer"
                                else -> "Call ended"
                            }
                            _state.value = s.copy(phase = CallPhase.Ended, endedText = text)
                            scheduleReset()
                        }
                    }
                }
            }
        }
    }

    private suspend fun onSignal(sig: CallSignal) {
        Log.d(TAG, "signal ${sig.type} #${sig.seq} for ${sig.callId} leg ${sig.leg} from ${sig.from}")
        if (sig.from == "staff") return
        synchronized(this) { if (sig.seq != 0 && !seen.add(sig.seq)) return }
        val id = sig.callId
        when (sig.type) {
            "offer" -> peerLock.withLock {
                synchronized(this) { offers[id] = sig }
                if (_state.value.callId == id && currentPeer != null) {
                    // The customer offers a new leg during the call: answer it on a fresh peer.
                    if (sig.leg != currentLeg) runCatching { answerOnNewPeer(id, sig) }
                } else if (synchronized(parkedLegs) { parkedLegs[id] } != sig.leg || synchronized(peers) { peers[id] } == null) {
                    park(id, sig)
                }
            }
            "answer" -> peerLock.withLock {
                val pc = currentPeer ?: return
                if (_state.value.callId != id || (sig.leg != null && sig.leg != currentLeg) || pc.remoteDescription != null) return
                val sdp = WebRtc.sdpFrom(sig.payload, "answer") ?: return
                runCatching { WebRtc.setRemote(pc, sdp); flushPendingIce() }
                    .onFailure { Log.i(TAG, "answer not applied: ${it.message}") }
            }
            "ice" -> {
                val c = WebRtc.candidateFrom(sig.payload) ?: return
                val pc = currentPeer
                if (_state.value.callId == id && pc != null && (sig.leg == null || sig.leg == currentLeg)) {
                    if (pc.remoteDescription != null) pc.addIceCandidate(c) else synchronized(pendingIce) { pendingIce.add(c) }
                    return
                }
                val parked = synchronized(peers) { peers[id] }
                if (parked != null && (sig.leg == null || sig.leg == synchronized(parkedLegs) { parkedLegs[id] })) {
                    val ppc = parked.peerConnection
                    @Suppress("UNCHECKED_CAST")
                    if (ppc.remoteDescription != null) ppc.addIceCandidate(c) else (parked.pendingIce as MutableList<IceCandidate>).add(c)
                } else synchronized(this) { iceBuffer.getOrPut(id) { ArrayList() }.add(sig.leg to c) }
            }
        }
    }

    /** A parked peer for ringing call [id]: answers the customer's offer, no mic, their audio off. */
    private suspend fun park(id: String, offer: CallSignal) {
        val sdp = WebRtc.sdpFrom(offer.payload, "offer") ?: return
        val leg = offer.leg ?: "customer"
        discardParked(id)
        try {
            val ice = runCatching { authed { t -> staffApi.callIce(t) }.data }.getOrNull()
            val ref = Ref.ObjectRef<PeerConnection?>()
            val pc = WebRtc.factory(app).createPeerConnection(WebRtc.rtcConfig(WebRtc.iceServers(ice)), CallPeerObserver(id, ref))
                ?: return
            val transceiver = pc.addTransceiver(
                MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO,
                RtpTransceiver.RtpTransceiverInit(RtpTransceiver.RtpTransceiverDirection.SEND_RECV),
            )
            (transceiver.receiver.track() as? AudioTrack)?.setEnabled(false)
            val bundle = PeerSenderBundle(pc, transceiver.sender, transceiver)
            ref.element = pc
            synchronized(parkedLegs) { parkedLegs[id] = leg }
            synchronized(peers) { peers[id] = bundle }
            WebRtc.setRemote(pc, sdp)
            val early = synchronized(this) { iceBuffer.remove(id).orEmpty() }
            early.filter { it.first == null || it.first == leg }.forEach { pc.addIceCandidate(it.second) }
            @Suppress("UNCHECKED_CAST")
            (bundle.pendingIce as MutableList<IceCandidate>).let { q -> q.forEach { pc.addIceCandidate(it) }; q.clear() }
            val answer = WebRtc.createAnswer(pc)
            WebRtc.setLocal(pc, answer)
            sendSignal(id, "answer", sdpToMap(answer))
            synchronized(this) { parkedAnswers.add(id) }
            Log.d(TAG, "parked a peer for $id")
        } catch (e: Exception) {
            Log.i(TAG, "parking failed: ${e.message}")
            discardParked(id)
        }
    }

    /** Whether a parked peer already sent the customer an answer for call [id]. */
    internal fun answeredByParkedPeer(id: String): Boolean = synchronized(this) { id in parkedAnswers }

    /** The customer's latest offer for call [id], if one came. */
    internal fun offerFor(id: String): CallSignal? = synchronized(this) { offers[id] }

    /** Answers the customer's offer of a new leg with a fresh live peer. */
    internal suspend fun answerOnNewPeer(id: String, offer: CallSignal) {
        val sdp = WebRtc.sdpFrom(offer.payload, "offer") ?: return
        val leg = offer.leg ?: "customer"
        closePeer(currentPeer)
        val pc = newLivePeer(id, leg)
        pc.addTrack(localTrack(), listOf("ocean-call"))
        WebRtc.setRemote(pc, sdp)
        flushPendingIce()
        val answer = WebRtc.createAnswer(pc)
        WebRtc.setLocal(pc, answer)
        sendSignal(id, "answer", sdpToMap(answer))
    }

    private suspend fun newLivePeer(id: String, leg: String): PeerConnection {
        val ice = runCatching { authed { t -> staffApi.callIce(t) }.data }.getOrNull()
        val ref = Ref.ObjectRef<PeerConnection?>()
        val pc = WebRtc.factory(app).createPeerConnection(WebRtc.rtcConfig(WebRtc.iceServers(ice)), CallPeerObserver(id, ref))
            ?: error("The call could not be set up.")
        currentPeer = pc
        currentLeg = leg
        ref.element = pc
        return pc
    }

    /** A new live peer that offers (calls to a customer, or a lost parked peer): offer now, again after 1.5 s. */
    internal suspend fun offerNewLeg(id: String) = peerLock.withLock { offerNewLegLocked(id) }

    internal suspend fun offerNewLegLocked(id: String) {
        closePeer(currentPeer)
        val leg = "s-" + java.util.UUID.randomUUID().toString().take(8)
        val pc = newLivePeer(id, leg)
        pc.addTrack(localTrack(), listOf("ocean-call"))
        val offer = WebRtc.createOffer(pc)
        WebRtc.setLocal(pc, offer)
        sendSignal(id, "offer", sdpToMap(offer))
        offerJob?.cancel()
        offerJob = scope.launch { runCatching { sendOfferDelayed(pc, id) } }
    }

    /** Takes [bundle] (a parked peer) as the live peer of call [id]. */
    internal fun adopt(id: String, bundle: PeerSenderBundle) {
        currentPeer = bundle.peerConnection
        currentLeg = synchronized(parkedLegs) { parkedLegs.remove(id) }
    }

    internal fun flushPendingIce() {
        val pc = currentPeer ?: return
        if (pc.remoteDescription == null) return
        val list = synchronized(pendingIce) { pendingIce.toList().also { pendingIce.clear() } }
        list.forEach { pc.addIceCandidate(it) }
        val id = _state.value.callId ?: return
        val early = synchronized(this) { iceBuffer.remove(id).orEmpty() }
        early.filter { it.first == null || it.first == currentLeg }.forEach { pc.addIceCandidate(it.second) }
    }

    // ───────────────────────── peers ─────────────────────────

    /** The microphone track (made on first use, kept for the call). */
    internal fun localTrack(): AudioTrack {
        localTrack?.let { return it }
        val (source, track) = WebRtc.microphone(app, "mic-staff")
        track.setEnabled(!_state.value.isMuted)
        localSource = source; localTrack = track
        return track
    }

    suspend fun sendSignal(callId: String, type: String, payload: Map<String, Any?>) {
        // A parked peer's signals carry its leg; the live peer's carry the live leg.
        val leg = synchronized(parkedLegs) { parkedLegs[callId] } ?: currentLeg
        authed { t -> staffApi.callSignal(t, callId, mapOf("type" to type, "payload" to payload, "leg" to leg)) }
    }

    fun sdpToMap(sdp: org.webrtc.SessionDescription): Map<String, Any?> = WebRtc.sdpToMap(sdp)

    fun onPeerConnected() {
        Log.i(TAG, "connected")
    }

    fun closePeer(pc: PeerConnection?) {
        if (pc == null) return
        if (pc === currentPeer) { currentPeer = null; currentLeg = null }
        runCatching { pc.close() }
    }

    fun closeBundle(bundle: PeerSenderBundle) {
        runCatching { bundle.peerConnection.close() }
    }

    /** Takes the peer of call [id] out: the parked one, or with [live] the live one too. */
    fun removePeer(id: String, live: Boolean): PeerConnection? {
        synchronized(peers) { peers.remove(id) }?.let { closeBundle(it) }
        synchronized(parkedLegs) { parkedLegs.remove(id) }
        return if (live && _state.value.callId == id) currentPeer else null
    }

    private fun discardParked(id: String) {
        synchronized(peers) { peers.remove(id) }?.let { closeBundle(it) }
        synchronized(parkedLegs) { parkedLegs.remove(id) }
    }

    /** A peer that is no longer the live one failed: only a failure of the current call counts. */
    fun handlePeerFailure(callId: String) {
        val s = _state.value
        if (s.callId == callId && (s.phase == CallPhase.Connecting || s.phase == CallPhase.Connected) && currentPeer == null) {
            scope.launch { dropped(callId) }
        } else discardParked(callId)
    }

    /** The live peer failed: one new leg is offered; if it is not up within 5 s the call is dropped. */
    suspend fun recoverCall(callId: String) {
        val s = _state.value
        if (s.callId != callId || s.phase == CallPhase.Ended || s.phase == CallPhase.Idle) return
        if (s.phase == CallPhase.Outgoing) { dropped(callId); return }
        runCatching { offerNewLeg(callId) }.onFailure { dropped(callId); return }
        delay(5000)
        val now = _state.value
        if (now.callId == callId && now.phase != CallPhase.Ended &&
            currentPeer?.connectionState() != PeerConnection.PeerConnectionState.CONNECTED
        ) dropped(callId)
    }

    private suspend fun dropped(callId: String) {
        if (_state.value.callId != callId || _state.value.phase == CallPhase.Ended) return
        teardown()
        _state.update { it.copy(phase = CallPhase.Ended, endedText = DROPPED) }
        scheduleReset(8000)
        handleCallDropped(callId)
    }

    private fun scheduleReset(after: Long = 3000) {
        resetJob?.cancel()
        resetJob = scope.launch {
            delay(after)
            if (_state.value.phase == CallPhase.Ended) nextRingingOrIdle()
        }
    }

    /** Closes the live peer and the microphone; the state is left to the caller. */
    private fun teardown() {
        offerJob?.cancel(); offerJob = null
        closePeer(currentPeer)
        currentPeer = null; currentLeg = null
        synchronized(pendingIce) { pendingIce.clear() }
        localTrack?.let { runCatching { it.dispose() } }
        localSource?.let { runCatching { it.dispose() } }
        localTrack = null; localSource = null
        if (_state.value.isSpeaker) audioManager()?.let { runCatching { it.isSpeakerphoneOn = false; it.mode = AudioManager.MODE_NORMAL } }
    }

    private fun audioManager(): AudioManager? = runCatching { app.getSystemService(AudioManager::class.java) }.getOrNull()
}
