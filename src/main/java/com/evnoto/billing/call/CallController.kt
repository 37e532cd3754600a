/*
 * Runs the customer's side of a one-to-one WebRTC voice call. A single StateFlow holds the call's
 * phase, id, direction and end text, and every step reads and updates it. UI actions (startCall,
 * answer, decline, endCall) and live events (handleEvent) move the phase from Idle to Outgoing or
 * Incoming, then to Connected and Ended. Set-up runs on the IO scope: it creates one peer per leg
 * and exchanges offer and answer through sendSignal. The staff's signals are read both live and by
 * polling, and each is applied once by its seq. attach must run before anything that uses app,
 * which throws without a context. Every ending path goes through teardownLocal and then
 * scheduleReset, which turns an Ended state back into Idle after a delay.
 */
package com.evnoto.billing.call

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.ToneGenerator
import android.util.Log
import androidx.core.content.ContextCompat
import app.notify.ForegroundTracker
import app.notify.NotificationHelper
import com.evnoto.billing.data.Auth
import com.evnoto.billing.data.LiveEvent
import com.evnoto.billing.data.LiveHub
import com.evnoto.billing.data.OceanApi
import com.evnoto.billing.data.toUserMessage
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
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection

/**
 * The customer's call engine: calls to Ocean support (the customer dials) and calls from the
 * staff (the customer's phone rings). The server keeps the call (`api/customer/calls…`) and
 * relays WebRTC signals between the two sides; `call.*` live events tell this side what the other
 * did. One call at a time; [state] drives the call screen.
 *
 * A "leg" names one offer/answer exchange (one peer connection) of a call, so that answers and
 * candidates meant for an earlier peer are not applied to a new one.
 */
object CallController {
    private const val TAG = "OceanCall"
    /**
     * The end text dropCall sets. markEnded only changes a call that is not yet Ended, so a later
     * call.ended event keeps this text on screen.
     */
    const val DROPPED = "Call dropped — check your internet"

    /** The activity on screen (set by MainActivity), for what needs one. */
    @Volatile var activity: Activity? = null

    @Volatile private var appContext: Context? = null
    /**
     * Uses the context from attach first, then the current activity's application context. It
     * throws IllegalStateException when neither is available.
     */
    val app: Context get() = appContext ?: activity?.applicationContext ?: error("CallController.attach was not called")

    /**
     * Created on first use, so OceanApi.create runs only when the first request is made.
     */
    val api: OceanApi by lazy { OceanApi.create() }
    /**
     * SupervisorJob: a failed child, such as a poll or a reset timer, does not cancel its siblings
     * or the scope. The IO dispatcher serves the network and WebRTC calls.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The Authorization value for this engine's requests; null means the signed-in session
     * ([Auth], with its renew-on-401).
     */
    @Volatile var authToken: String? = null

    /**
     * update lambdas, as in markEnded and finishCall, check and change the state in one atomic
     * step. Plain value assignments replace the whole state.
     */
    private val _state = MutableStateFlow(CallState())
    val state: StateFlow<CallState> = _state.asStateFlow()

    /**
     * With extraBufferCapacity 8, showError's tryEmit does not wait for a slow collector. Beyond
     * eight unread messages tryEmit fails and the message is lost. With no collector at all the
     * message is simply dropped.
     */
    private val _messages = MutableSharedFlow<String>(extraBufferCapacity = 8)
    /** Errors to show the user (a snackbar or toast), besides the call screen's own text. */
    val messages: SharedFlow<String> = _messages.asSharedFlow()

    /**
     * Created lazily by startRetryExecutor at volume 80 on the voice-call stream. Only a null
     * value triggers creation, so later calls reuse the same generator.
     */
    @Volatile var toneGenerator: ToneGenerator? = null

    /** The live peer of the current call, or null. */
    @Volatile var activeCall: PeerSession? = null
        private set
    /**
     * The leg of activeCall, set together with it in createPeer and cleared together with it in
     * closePeer. Answers, candidates and connection states tagged with another leg are ignored or
     * parked.
     */
    @Volatile private var activeLeg: String? = null
    /** The job that sets up the current call (dialling or answering). */
    @Volatile var activeJob: Job? = null
        private set

    /**
     * Disposed and nulled by teardownLocal, so the next call opens the microphone again.
     */
    private var localSource: AudioSource? = null
    @Volatile private var localTrack: AudioTrack? = null
    /**
     * Parent of both the tone loop and the offer-resend loop, so cancelling it stops both.
     */
    private var ringback: Job? = null
    /**
     * The signal polling job. Each startSignalHandler cancels the previous one, so at most one
     * poller runs.
     */
    private var poller: Job? = null
    /**
     * The pending return to Idle. Starting a call or scheduling a new reset cancels it, so only
     * the latest timer fires.
     */
    private var resetJob: Job? = null
    /**
     * Checked and set under synchronized(this) in attach, so the live-event collectors launch at
     * most once however often attach is called.
     */
    private var collecting = false
    /**
     * Serialises negotiate. If a live offer and a polled copy for the same leg race, the second
     * finds activeCall and activeLeg already set and returns without building another peer.
     */
    private val lock = Mutex()

    // Signals from the staff for the current call: the latest offer (calls from the staff) and
    // the seq of the last signal applied, so a signal seen both live and by polling is applied once.
    @Volatile private var pendingOffer: CallSignal? = null
    /**
     * The seqs already applied for the current call. Signals with seq 0 bypass this set and are
     * applied on every arrival. It shares the object's monitor with clearSignals.
     */
    private val seen = HashSet<Int>()
    @Volatile private var lastSeq = 0

    /** Whether the call is up (Connected). */
    val isInCall: Boolean get() = _state.value.phase == CallPhase.Connected

    /** Whether a peer for some other call is still set up. */
    val hasOtherCall: Boolean
        get() = activeCall != null && _state.value.callId != null &&
            _state.value.phase != CallPhase.Incoming && _state.value.phase != CallPhase.Idle &&
            _state.value.phase != CallPhase.Ended

    /** Keeps the application context and starts following live events (once). */
    fun attach(context: Context) {
        // Stored before the once-only check, so a later attach still replaces the context.
        appContext = context.applicationContext
        // synchronized makes the check and the set one step. The flag is never reset, so the
        // collectors below start once per process.
        synchronized(this) {
            if (collecting) return
            collecting = true
        }
        scope.launch { handleHubEvents() }
        scope.launch {
            // After a reconnect, catch up on what happened to the current call meanwhile.
            LiveHub.connected.collect { if (it && !LiveHub.staffMode) loadActiveCalls() }
        }
    }

    /**
     * A set authToken is passed straight to the block; without one, Auth.authed supplies the
     * session token.
     */
    internal suspend fun <T> authed(block: suspend (String) -> T): T =
        authToken?.let { block(it) } ?: Auth.authed(app, block)

    /**
     * MutableStateFlow.update retries f when another writer gets in first. f may therefore run
     * more than once and must not have side effects.
     */
    fun updateCallState(f: (CallState) -> CallState) = _state.update(f)

    private fun hasMic(): Boolean =
        ContextCompat.checkSelfPermission(app, android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    // ───────────────────────── actions from the UI ─────────────────────────

    /** Calls Ocean support. Does nothing while another call is on; needs the microphone. */
    fun startCall() {
        val s = _state.value
        // Dialling starts only from Idle or Ended; in any other phase a tap is ignored.
        if (s.phase != CallPhase.Idle && s.phase != CallPhase.Ended) return
        if (!hasMic()) { showError("Allow the microphone to call Ocean."); return }
        // Cancels the previous call's reset timer, which could otherwise clear this call's Ended
        // screen early once this call ends.
        resetJob?.cancel()
        // Forgets the previous call's offer and seen seqs, so this call's signals are not
        // deduplicated against them.
        clearSignals()
        // INBOUND marks a call the customer dialled. handleEvent picks its busy and no-answer
        // texts by this direction.
        _state.value = CallState(phase = CallPhase.Outgoing, direction = "INBOUND")
        // Kept as activeJob so finishCall can cancel a set-up still in progress when the customer
        // hangs up.
        activeJob = scope.launch { startCallFlow() }
    }

    /** Sets up the local side of the incoming call [id] (state and signal handling), before answering. */
    fun startCall(id: String) {
        resetJob?.cancel()
        val s = _state.value
        // For the same id, already rung through call.incoming, the state and the collected signals
        // stay, so an offer received earlier is not lost. A new id clears the signals and builds a
        // fresh Incoming state, keeping only the current from text.
        if (s.callId != id) {
            clearSignals()
            _state.value = CallState(phase = CallPhase.Incoming, callId = id, direction = "OUTBOUND", from = s.from)
        }
        // Safe to call when a poller already runs; startSignalHandler cancels the old one first.
        startSignalHandler()
    }

    /** Answers the ringing call; on an ended call (e.g. a dropped one) it calls Ocean again. */
    fun answer() {
        val s = _state.value
        // A phase matching neither branch leaves the call as it is.
        when {
            // A ringing call with an id: its notification is removed, the state is marked
            // connecting, and the answer runs on the IO scope. It is kept as activeJob so hang-up
            // can cancel it.
            s.phase == CallPhase.Incoming && s.callId != null -> {
                val id = s.callId
                NotificationHelper.cancelCallNotification(app)
                _state.update { MarkConnecting(it) }
                activeJob = scope.launch { answerCallFlow(id) }
            }
            s.phase == CallPhase.Ended || s.phase == CallPhase.Idle -> startCall()
        }
    }

    /** Declines the ringing call. */
    fun decline() {
        val id = _state.value.callId ?: return
        // Only a ringing call can be declined; every other phase ends through endCall.
        if (_state.value.phase != CallPhase.Incoming) return
        scope.launch { declineCall(id) }
    }

    /**
     * Marks the call Ended first. The screen updates at once, and a call.declined echo from the
     * server then finds it Ended, so endedByOther ignores it.
     */
    suspend fun declineCall(id: String) {
        markEnded(id, "Call declined")
        NotificationHelper.cancelCallNotification(app)
        // A failed request is only logged, because the call has already ended locally.
        runCatching { authed { t -> api.callAction(t, id, "decline") } }
            .onFailure { Log.i(TAG, "decline failed: ${it.message}") }
        // Runs only if no other call replaced this one while the request ran. notify and sendEnd
        // are false because the notification was cancelled above and the server was told through
        // decline.
        if (_state.value.callId == id) finishCall(id, "Call declined", notify = false, sendEnd = false)
    }

    /** Hangs up (or cancels the call while it rings). */
    fun endCall() {
        val id = _state.value.callId
        // No call id yet, because the server has not replied to the dial request. There is nothing
        // to tell the server, so teardown runs and the state returns to Idle. startCallFlow ends
        // the server's call itself when it finds the phase is no longer Outgoing.
        if (id == null) { teardownLocal(); _state.value = CallState(); return }
        // Set to Ended before the request, so the screen reacts at once and endedByOther ignores
        // the server's echo.
        markEnded(id, "Call ended")
        scope.launch { finishCall(id, "Call ended", notify = false, sendEnd = true) }
    }

    fun hangUp() = endCall()

    fun toggleMute() {
        val muted = !_state.value.isMuted
        // Disabling the track mutes the microphone while keeping the peer. createPeer reapplies
        // isMuted to every new leg.
        localTrack?.setEnabled(!muted)
        _state.update(MuteUpdate(muted))
    }

    fun toggleSpeaker() {
        val on = !_state.value.isSpeaker
        // Switches to communication mode before routing audio. Failures are swallowed, and
        // isSpeaker flips even when routing failed or no AudioManager was found.
        audioManager()?.let { am ->
            runCatching { am.mode = AudioManager.MODE_IN_COMMUNICATION; am.isSpeakerphoneOn = on }
        }
        _state.update(SetSpeakerUpdate(on))
    }

    /** Clears an ended call from the screen. */
    fun dismissEnded() {
        if (_state.value.phase == CallPhase.Ended) _state.value = CallState()
    }

    /**
     * An action from the call notification (MainActivity's CALL intent): answer = true answers,
     * false declines, null only brings the ringing call on screen.
     */
    fun onRemoteAction(callId: String, answer: Boolean?) {
        val s = _state.value
        // With no current call, this id is first set up as Incoming. The same id proceeds. A
        // different id while another call is active is ignored.
        if (s.callId != callId && (s.phase == CallPhase.Idle || s.phase == CallPhase.Ended)) startCall(callId)
        else if (s.callId != callId) return // busy with another call
        // Answering or declining removes the notification; a null action leaves it ringing.
        if (answer != null) NotificationHelper.cancelCallNotification(app)
        when (answer) {
            true -> answer()
            false -> decline()
            null -> Unit
        }
    }

    /** Drops any call without telling the server (sign-out does that through endCall). */
    fun reset() {
        // Set-up is cancelled before teardown. No request is sent and no reset is scheduled, so
        // the state goes straight to Idle.
        activeJob?.cancel()
        teardownLocal()
        clearSignals()
        _state.value = CallState()
    }

    fun showError(message: String) {
        Log.i(TAG, "error: $message")
        // Emitted in every phase; a connected call only skips the state change below.
        _messages.tryEmit(message)
        val s = _state.value
        // A failure during set-up ends the call with the message. A connected call keeps going,
        // and Idle and Ended stay as they are.
        if (s.phase != CallPhase.Idle && s.phase != CallPhase.Ended && s.phase != CallPhase.Connected) {
            teardownLocal()
            // copy keeps callId and direction, so the Ended screen still belongs to the same call.
            _state.value = s.copy(phase = CallPhase.Ended, endedText = message)
            scheduleReset()
        }
    }

    // ───────────────────────── call set-up ─────────────────────────

    /** Outgoing call: the server creates it, then the peer is made and the offer sent. */
    internal suspend fun startCallFlow() {
        try {
            // The server creates the call and returns its id; no peer exists until this succeeds.
            val response = authed { t -> api.startCall(t) }
            // A response without data becomes an error and is shown like any other failure.
            val call = response.data?.takeIf { it.id != null } ?: error("Ocean didn’t answer the call request.")
            if (_state.value.phase != CallPhase.Outgoing) { // hung up meanwhile
                // Ends the call the server just created, so it does not stay open there. A failure
                // here is ignored.
                runCatching { authed { t -> api.callAction(t, call.id!!, "end") } }
                return
            }
            // The id is stored first because startPeer returns without one.
            updateCallState(CallIdUpdater(call.id!!))
            // Order matters. The peer and offer come first, then the resend loop, which needs
            // activeCall and activeLeg, then the poller, which needs callId.
            startPeer()
            startRetryExecutor()
            startSignalHandler()
        } catch (error: kotlinx.coroutines.CancellationException) {
            // Rethrown so cancellation finishes the coroutine instead of reaching the catch below
            // and being shown as an error.
            throw error // hung up meanwhile
        } catch (error: Exception) {
            // Any other failure ends the call through showError with a message for the user.
            showError(error.toUserMessage())
        }
    }

    private suspend fun startPeer() {
        val id = _state.value.callId ?: return
        // A fresh leg per peer: "c-" plus the first eight characters of a random UUID, such as
        // c-1a2b3c4d. Answers and candidates tagged with another leg are not applied to this peer.
        val leg = "c-" + java.util.UUID.randomUUID().toString().take(8)
        val pc = createPeer(id, leg)
        val offer = WebRtc.createOffer(pc)
        // The local description is set before sending, so the resend loop can later send
        // pc.localDescription again.
        WebRtc.setLocal(pc, offer)
        sendSignal(id, "offer", WebRtc.sdpToMap(offer), leg)
    }

    /** Ringback while the call rings, and the offer again every 5 s until the staff answer. */
    private fun startRetryExecutor() {
        // Only one ringback runs at a time.
        ringback?.cancel()
        ringback = scope.launch {
            // A failed creation leaves the generator null, and the next call tries again.
            if (toneGenerator == null) toneGenerator = runCatching { ToneGenerator(AudioManager.STREAM_VOICE_CALL, 80) }.getOrNull()
            // Launched as a child of ringback, so stopRingback also stops the tone loop.
            launch { ringbackToneLoop() }
            // Resends the same offer at 5 s, 10 s, 15 s and so on. It stops when the phase leaves
            // Outgoing, the staff's answer sets the remote description, or the peer, id or leg is
            // gone.
            while (isActive && _state.value.phase == CallPhase.Outgoing) {
                delay(5000)
                val pc = activeCall?.peerConnection ?: break
                val id = _state.value.callId ?: break
                val leg = activeLeg ?: break
                if (_state.value.phase != CallPhase.Outgoing || pc.remoteDescription != null) break
                // A failed resend is ignored, and the next round tries again.
                pc.localDescription?.let { runCatching { sendSignal(id, "offer", WebRtc.sdpToMap(it), leg) } }
            }
        }
    }

    private fun stopRingback() {
        ringback?.cancel(); ringback = null
        runCatching { toneGenerator?.stopTone() }
    }

    /**
     * Reads the staff's signals for the call every 2 s until it is connected, so one missed live
     * event does not stall the call; live `call.signal` events are applied at once.
     */
    private fun startSignalHandler() {
        poller?.cancel()
        poller = scope.launch {
            while (isActive) {
                val s = _state.value
                // Polling stops once the call id is gone or the call is Connected, Ended or Idle.
                // It therefore covers ringing in either direction and connecting.
                val id = s.callId ?: break
                if (s.phase == CallPhase.Connected || s.phase == CallPhase.Ended || s.phase == CallPhase.Idle) break
                collectIce(id)
                delay(2000)
            }
        }
    }

    /** Fetches the staff's signals for [id] and applies those not applied yet. */
    private suspend fun collectIce(id: String) {
        // A failed fetch or missing data is skipped, and the next poll tries again.
        val list = runCatching { authed { t -> api.callSignals(t, id) }.data }.getOrNull() ?: return
        // Sorted by seq so an offer is applied before the candidates that follow it. callId is
        // overwritten with id so polled signals pass applySignal's call check.
        list.mapNotNull { CallSignal.of(it) }.sortedBy { it.seq }.forEach { applySignal(it.copy(callId = id)) }
    }

    /** Answer: tell the server, then connect; a call still not up 2 s later is dropped. */
    internal suspend fun prepareConnection() {
        val id = _state.value.callId ?: return
        // An offer may already have arrived live while ringing, since applySignal parks it in
        // pendingOffer.
        var offer = pendingOffer
        if (offer == null) { collectIce(id); offer = pendingOffer }
        var waited = 0
        // After the first fetch, up to 10 more polls 500 ms apart, about 5 s in all. The call then
        // fails if no offer came.
        while (offer == null && waited < 10) { delay(500); collectIce(id); offer = pendingOffer; waited++ }
        if (offer == null) error("The call could not be connected.")
        negotiate(id, offer)
    }

    /** Answers the staff's [offer]: a peer on the offer's leg, the answer sent back. */
    private suspend fun negotiate(id: String, offer: CallSignal) {
        // An offer without a usable SDP fails the answer.
        val sdp = WebRtc.sdpFrom(offer.payload, "offer") ?: error("The call could not be connected.")
        // An offer without a leg is answered on the leg "staff".
        val leg = offer.leg ?: "staff"
        lock.withLock {
            // This leg is already answered, because the same offer came both live and by polling,
            // so the existing peer is kept.
            if (activeCall != null && activeLeg == leg) return
            // A new leg replaces the old peer. The microphone track survives and is added to the
            // new peer.
            closePeer()
            val pc = createPeer(id, leg)
            WebRtc.setRemote(pc, sdp)
            // Candidates that arrived before the remote description are applied now that it is
            // set.
            flushIce()
            val answer = WebRtc.createAnswer(pc)
            WebRtc.setLocal(pc, answer)
            sendSignal(id, "answer", WebRtc.sdpToMap(answer), leg)
        }
    }

    private suspend fun createPeer(id: String, leg: String): PeerConnection {
        // ICE servers from the server. On failure ice is null, and the peer is built from what
        // WebRtc.iceServers returns for null.
        val ice = runCatching { authed { t -> api.callIce(t) }.data }.getOrNull()
        // The observer is built before the peer exists, so it gets a reference that is filled in
        // once createPeerConnection has returned.
        val ref = Ref.ObjectRef<PeerConnection?>()
        // Local candidates go out tagged with this id and leg, and connection-state changes come
        // back to handleConnectionState with the same leg.
        val observer = PeerConnectionObserver(IceCandidateSender(id, leg), ref, PeerStateHandler(id, leg))
        val pc = WebRtc.factory(app).createPeerConnection(WebRtc.rtcConfig(WebRtc.iceServers(ice)), observer)
            ?: error("The call could not be set up.")
        // Opened once per call and shared by every leg until teardownLocal.
        if (localTrack == null) {
            val (source, track) = WebRtc.microphone(app, "mic-customer")
            localSource = source; localTrack = track
        }
        // A new leg takes over the current mute state.
        localTrack?.setEnabled(!_state.value.isMuted)
        pc.addTrack(localTrack, listOf("ocean-call"))
        // Published as current before the offer or answer is exchanged, so signals arriving
        // meanwhile find this peer and leg.
        activeCall = PeerSession(pc)
        activeLeg = leg
        ref.element = pc
        return pc
    }

    // ───────────────────────── signalling ─────────────────────────

    fun candidateToMap(c: IceCandidate): Map<String, Any?> = WebRtc.candidateToMap(c)

    /**
     * Every signal carries its leg. Errors reach the caller: startPeer fails the set-up, while the
     * resend loop ignores them.
     */
    suspend fun sendSignal(callId: String, type: String, payload: Map<String, Any?>, leg: String) {
        authed { t -> t.sendSignal(this, callId, type, payload, leg) }
    }

    /**
     * For senders that do not know the leg. It uses the current leg, or an empty leg when no peer
     * is set.
     */
    suspend fun postSignal(callId: String, type: String, payload: Map<String, Any?>) =
        sendSignal(callId, type, payload, activeLeg ?: "")

    /**
     * Uses the object's monitor, the same one applySignal locks for seen, so clearing and
     * deduplication never interleave.
     */
    @Synchronized
    private fun clearSignals() {
        pendingOffer = null
        seen.clear()
        lastSeq = 0
    }

    private suspend fun applySignal(sig: CallSignal) {
        // Signals for another call, and this side's own signals echoed back with from "customer",
        // are dropped.
        if (sig.callId != _state.value.callId || sig.from == "customer") return
        synchronized(this) {
            // A seq already applied means this is the second copy, live or polled, so it is
            // skipped.
            if (sig.seq != 0 && !seen.add(sig.seq)) return
            if (sig.seq > lastSeq) lastSeq = sig.seq
        }
        when (sig.type) {
            "offer" -> {
                val s = _state.value
                // While ringing, the offer is only kept. prepareConnection uses it once the
                // customer answers.
                if (s.phase == CallPhase.Incoming) pendingOffer = sig
                else if (s.phase != CallPhase.Idle && s.phase != CallPhase.Ended && sig.leg != activeLeg) {
                    // The staff start a new leg (their first peer was lost, or they recover a failed one).
                    pendingOffer = sig
                    // Errors are swallowed here, and the signal stays recorded as seen.
                    runCatching { negotiate(sig.callId, sig) }
                }
            }
            "answer" -> applyAnswer(sig)
            "ice" -> {
                // Candidates that cannot be parsed are dropped.
                val c = WebRtc.candidateFrom(sig.payload) ?: return
                val session = activeCall
                val pc = session?.peerConnection
                // Added at once only to the current leg's peer, and only after its remote
                // description is set, because WebRTC cannot add a remote candidate before that.
                if (pc != null && (sig.leg == null || sig.leg == activeLeg) && pc.remoteDescription != null) {
                    pc.addIceCandidate(c)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    synchronized(earlyIce) { earlyIce.add(sig.leg to c) }
                    // The remote description is already set, so the candidate was parked because
                    // of a leg mismatch. Flushing applies any parked candidates for the current
                    // leg, and this one keeps waiting for its own leg.
                    if (pc != null && pc.remoteDescription != null) flushIce()
                }
            }
        }
    }

    /**
     * Candidates waiting for a peer or a remote description, each paired with the leg it came on;
     * a null leg matches any leg. Guarded by its own monitor and emptied by teardownLocal.
     */
    private val earlyIce = ArrayList<Pair<String?, IceCandidate>>()

    private fun flushIce() {
        val pc = activeCall?.peerConnection ?: return
        if (pc.remoteDescription == null) return
        val mine = synchronized(earlyIce) {
            // Only candidates for the current leg or without a leg are taken; the rest stay for a
            // later leg.
            val take = earlyIce.filter { it.first == null || it.first == activeLeg }
            // Removed under the same lock they were selected in, so each candidate is added to a
            // peer once.
            earlyIce.removeAll(take.toSet())
            take
        }
        // Added outside the lock, in arrival order.
        mine.forEach { pc.addIceCandidate(it.second) }
    }

    private suspend fun applyAnswer(sig: CallSignal) {
        val pc = activeCall?.peerConnection ?: return
        // An answer for another leg is ignored; one without a leg is accepted.
        if (sig.leg != null && sig.leg != activeLeg) return
        // The remote description is already set, so a later answer for the same peer is ignored.
        if (pc.remoteDescription != null) return
        val sdp = WebRtc.sdpFrom(sig.payload, "answer") ?: return
        try {
            WebRtc.setRemote(pc, sdp)
            flushIce()
        } catch (e: Exception) {
            Log.i(TAG, "answer not applied: ${e.message}")
        }
    }

    /** A peer's connection state (from [PeerStateHandler]); only the current leg counts. */
    fun handleConnectionState(leg: String, pc: PeerConnection, state: PeerConnection.PeerConnectionState) {
        // Callbacks from a closed or replaced peer are ignored; both the object and the leg must
        // match the current ones.
        if (pc !== activeCall?.peerConnection || leg != activeLeg) return
        when (state) {
            PeerConnection.PeerConnectionState.CONNECTED -> {
                // While the call still rings (Outgoing), the peer may already be up with the
                // staff's parked peer; the call counts as connected only once they answer.
                _state.update(MarkConnected)
                // Ringback stops only if the state actually became Connected. While still Outgoing
                // it keeps playing.
                if (_state.value.phase == CallPhase.Connected) stopRingback()
            }
            PeerConnection.PeerConnectionState.FAILED -> {
                // A failed peer drops the current call through dropCall.
                val id = _state.value.callId ?: return
                scope.launch { dropCall(id) }
            }
            else -> Unit
        }
    }

    // ───────────────────────── live events ─────────────────────────

    /** A live event from the customer's stream: incoming calls, the other side's actions, signals. */
    suspend fun handleEvent(ev: LiveEvent) {
        // Events that do not start with "call." are ignored.
        if (!ev.type.startsWith("call.")) return
        // Event data that is not a JSON object is ignored.
        val data = runCatching { JsonParser.parseString(ev.data).asJsonObject }.getOrNull() ?: return
        if (ev.type == "call.signal") {
            // Signals carry their own call id, which applySignal checks against the current call.
            CallSignal.of(data)?.let { applySignal(it) }
            return
        }
        // Other call events need call.id; without it the event is ignored.
        val call = data.getAsJsonObject("call") ?: return
        val id = call.str("id") ?: return
        val s = _state.value
        // call.declined and call.missed texts depend on direction. For INBOUND, where the customer
        // dialled, they suggest trying again shortly. For OUTBOUND they say the call was declined
        // or missed.
        when (ev.type) {
            "call.incoming" -> {
                // Any phase but Idle or Ended counts as busy.
                if (s.phase != CallPhase.Idle && s.phase != CallPhase.Ended) {
                    // Busy: the new call is declined.
                    if (s.callId != id) runCatching { authed { t -> api.callAction(t, id, "decline") } }
                    return
                }
                resetJob?.cancel()
                clearSignals()
                // The staff member's name, when present, is put in front of the fixed caller text;
                // without it the fixed text alone is shown.
                val from = call.str("adminName")?.let { "$it · Ocean Internet" } ?: "Ocean Internet"
                // OUTBOUND marks a call from the staff to the customer.
                _state.value = CallState(phase = CallPhase.Incoming, callId = id, direction = "OUTBOUND", from = from)
                startSignalHandler()
                // The notification is shown only when the app is in the background. In the
                // foreground the call screen follows the state.
                if (!ForegroundTracker.isForeground()) NotificationHelper.showCallNotification(app, id, from)
            }
            "call.answered" -> if (s.callId == id && s.phase == CallPhase.Outgoing) {
                stopRingback()
                _state.update(MarkConnecting)
                // The peer may connect to the staff's peer before they answer. In that case the
                // call becomes Connected straight away; otherwise handleConnectionState does it
                // when CONNECTED arrives.
                if (activeCall?.peerConnection?.connectionState() == PeerConnection.PeerConnectionState.CONNECTED) _state.update(MarkConnected)
            }
            "call.declined" -> if (s.callId == id) endedByOther(id, if (s.direction == "INBOUND") "Ocean is busy — try again shortly" else "Call declined")
            "call.missed" -> if (s.callId == id) endedByOther(id, if (s.direction == "INBOUND") "No one answered — try again shortly" else "Missed call")
            "call.ended" -> if (s.callId == id) endedByOther(id, "Call ended")
        }
    }

    /** The other side (or the server) ended call [id]: the first reason given is the one shown. */
    private fun endedByOther(id: String, text: String) {
        // markEnded returns false when the call is already Ended, by this side, a drop or an
        // earlier event. The first text therefore stays, and finishCall runs once.
        if (!markEnded(id, text)) return
        // sendEnd is false because the other side or the server has already ended the call.
        scope.launch { finishCall(id, text, notify = true, sendEnd = false) }
    }

    private fun markEnded(id: String, text: String): Boolean {
        var changed = false
        // Decided inside update, so the check and the write are one atomic step, and changed
        // reflects the attempt that was stored. For example, with call A Connected, markEnded(A)
        // ends it and returns true, a second markEnded(A) returns false, and markEnded(B) returns
        // false.
        _state.update {
            changed = it.callId == id && it.phase != CallPhase.Ended
            if (changed) it.copy(phase = CallPhase.Ended, endedText = text) else it
        }
        return changed
    }

    /**
     * Returns null for a missing key, a JSON null, an object or an array. Numbers and booleans
     * come back in their string form.
     */
    private fun JsonObject.str(k: String): String? = get(k)?.takeIf { it.isJsonPrimitive }?.asString

    /** After a reconnect: whether the current call ended while the stream was down. */
    fun refreshLiveCalls() {
        val id = _state.value.callId ?: return
        if (_state.value.phase == CallPhase.Ended || _state.value.phase == CallPhase.Idle) return
        scope.launch {
            // A failed fetch or a missing status leaves the call unchanged.
            val status = runCatching { authed { t -> api.getCall(t, id) }.data?.status }.getOrNull() ?: return@launch
            // RINGING and ACTIVE mean the call is still on. MISSED gives "Missed call", DECLINED
            // gives "Call declined" and any other status "Call ended". The id check skips this if
            // another call took over during the fetch.
            if (status != "RINGING" && status != "ACTIVE" && _state.value.callId == id) {
                endedByOther(id, if (status == "MISSED") "Missed call" else if (status == "DECLINED") "Call declined" else "Call ended")
            }
        }
    }

    /** After a reconnect: signals sent while the stream was down. */
    suspend fun fetchActiveCalls() {
        val id = _state.value.callId ?: return
        if (_state.value.phase == CallPhase.Ended || _state.value.phase == CallPhase.Idle) return
        // One immediate fetch. Deduplication by seq keeps signals already applied live from being
        // applied again.
        collectIce(id)
    }

    // ───────────────────────── ending ─────────────────────────

    /** The connection failed: say so, end the call on the server; "Call again" retries. */
    suspend fun dropCall(id: String) {
        // Runs once per call; a repeated FAILED or an already ended call returns here.
        if (_state.value.callId != id || _state.value.phase == CallPhase.Ended) return
        // Ended first, so the server's "call.ended" that follows does not replace the reason.
        teardownLocal()
        _state.update { it.copy(phase = CallPhase.Ended, endedText = DROPPED) }
        retryDroppedCall()
        // An 8 s reset instead of the usual 3 s keeps the dropped-call screen up longer.
        scheduleReset(8000)
    }

    /** Ends call [id] locally with [text]; [sendEnd] also ends it on the server. */
    internal suspend fun finishCall(id: String, text: String, notify: Boolean, sendEnd: Boolean) {
        if (notify) NotificationHelper.cancelCallNotification(app)
        else runCatching { NotificationHelper.cancelCallNotification(app) }
        // The set-up job is cancelled unless finishCall is running inside it, where cancelling
        // would stop this very method part-way.
        activeJob?.takeIf { it != kotlinx.coroutines.currentCoroutineContext()[Job] }?.cancel()
        teardownLocal()
        // Changes the state only if it still belongs to id and is not already Ended, so an earlier
        // text from markEnded is kept.
        _state.update { if (it.callId == id && it.phase != CallPhase.Ended) it.copy(phase = CallPhase.Ended, endedText = text) else it }
        // The server is told after local teardown, so a slow or failed request does not keep audio
        // running. A failure is only logged.
        if (sendEnd) runCatching { authed { t -> api.callAction(t, id, "end") } }
            .onFailure { Log.i(TAG, "end failed: ${it.message}") }
        // Returns to Idle after the default 3 s.
        scheduleReset()
    }

    /**
     * Each call replaces the pending timer. After the delay only an Ended state is cleared, so a
     * call that started meanwhile is left alone.
     */
    private fun scheduleReset(after: Long = 3000) {
        resetJob?.cancel()
        resetJob = scope.launch {
            delay(after)
            if (_state.value.phase == CallPhase.Ended) _state.value = CallState()
        }
    }

    /** Closes the peer, the microphone and the tones; the state is left to the caller. */
    private fun teardownLocal() {
        stopRingback()
        // Polling stops together with the peer.
        poller?.cancel(); poller = null
        closePeer()
        // Dispose errors are ignored so teardown always reaches the end.
        localTrack?.let { runCatching { it.dispose() } }
        localSource?.let { runCatching { it.dispose() } }
        localTrack = null; localSource = null
        // Parked candidates belong to the call being torn down.
        synchronized(earlyIce) { earlyIce.clear() }
        // Audio routing is restored only when the speaker was switched on.
        if (_state.value.isSpeaker) audioManager()?.let { runCatching { it.isSpeakerphoneOn = false; it.mode = AudioManager.MODE_NORMAL } }
    }

    /**
     * activeCall and activeLeg are cleared before close, so callbacks from the closing peer fail
     * handleConnectionState's check.
     */
    private fun closePeer() {
        val pc = activeCall?.peerConnection
        activeCall = null
        activeLeg = null
        pc?.let { runCatching { it.close() } }
    }

    /**
     * Returns null if the lookup fails, including when app throws because attach was never called.
     */
    private fun audioManager(): AudioManager? = runCatching { app.getSystemService(AudioManager::class.java) }.getOrNull()
}

/** Customer side: each live event goes to [CallController.handleEvent] (not in staff mode). */
internal suspend fun handleLiveEvent(ev: LiveEvent) {
    // Errors from handling an event are caught here and do not reach the caller's event loop.
    if (!LiveHub.staffMode) runCatching { CallController.handleEvent(ev) }
}
