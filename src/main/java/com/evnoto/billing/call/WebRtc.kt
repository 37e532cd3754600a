/*
 * Bridges org.webrtc's callback APIs and the server's JSON signals for the call code. A lazily
 * built, process-wide PeerConnectionFactory supplies microphone tracks, while iceServers and
 * rtcConfig turn the server's ICE settings into a Unified Plan configuration. Outgoing
 * descriptions and candidates become maps through sdpToMap and candidateToMap, and incoming
 * payloads come back through sdpFrom, candidateFrom and CallSignal.of. The suspend helpers each
 * hand their continuation to an observer and wait until it is resumed, so a caller can await
 * offer, answer and description setting in sequence.
 */
package com.evnoto.billing.call

import android.content.Context
import com.evnoto.billing.data.IceConfig
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlinx.coroutines.suspendCancellableCoroutine
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SessionDescription

/**
 * What both call engines share: one PeerConnectionFactory for the process, the microphone
 * track, and the conversions between org.webrtc objects and the signal payloads sent through
 * the server (`{type, sdp}` for descriptions, `{candidate, sdpMid, sdpMLineIndex}` for ICE).
 */
internal object WebRtc {
    /**
     * Null until the first factory() call, then set once and returned by every later call.
     */
    @Volatile private var factory: PeerConnectionFactory? = null

    /**
     * Synchronized so that two first callers cannot both run initialize and build two factories.
     */
    @Synchronized
    fun factory(context: Context): PeerConnectionFactory = factory ?: run {
        // initialize has to run before the builder is used; the application context is passed
        // because the factory lives as long as the process.
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(context.applicationContext).createInitializationOptions(),
        )
        PeerConnectionFactory.builder().createPeerConnectionFactory().also { factory = it }
    }

    /** A fresh microphone source and track; the caller disposes both when the call ends. */
    fun microphone(context: Context, id: String): Pair<AudioSource, AudioTrack> {
        val f = factory(context)
        val source = f.createAudioSource(MediaConstraints())
        return source to f.createAudioTrack(id, source)
    }

    /** The server's ICE settings as WebRTC ICE servers; `urls` is a String or a list of them. */
    fun iceServers(config: IceConfig?): List<PeerConnection.IceServer> =
        config?.iceServers.orEmpty().mapNotNull { s ->
            val urls = when (val u = s.urls) {
                is String -> listOf(u)
                is List<*> -> u.mapNotNull { it as? String }
                else -> emptyList()
            }
            // A server entry with no usable URL is dropped rather than turned into an IceServer,
            // for example when urls is a number or is a list that holds no strings.
            if (urls.isEmpty()) return@mapNotNull null
            // A missing username or credential becomes an empty string rather than null.
            PeerConnection.IceServer.builder(urls)
                .setUsername(s.username ?: "")
                .setPassword(s.credential ?: "")
                .createIceServer()
        }

    fun rtcConfig(servers: List<PeerConnection.IceServer>) = PeerConnection.RTCConfiguration(servers).apply {
        // Every other RTCConfiguration field keeps the library default.
        sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
    }

    /**
     * The type is written in canonical lowercase form, so OFFER becomes "offer", which sdpFrom
     * reads back through fromCanonicalForm.
     */
    fun sdpToMap(sdp: SessionDescription): Map<String, Any?> =
        mapOf("type" to sdp.type.canonicalForm(), "sdp" to sdp.description)

    /**
     * These keys match the ones candidateFrom reads, so a map built here can be parsed back into
     * an equal candidate.
     */
    fun candidateToMap(c: IceCandidate): Map<String, Any?> =
        mapOf("candidate" to c.sdp, "sdpMid" to c.sdpMid, "sdpMLineIndex" to c.sdpMLineIndex)

    /**
     * A missing type falls back to fallbackType, so a payload holding only sdp, read with the
     * fallback "answer", gives an ANSWER; a non-object payload, a missing sdp or an unknown type
     * gives null.
     */
    fun sdpFrom(payload: JsonElement?, fallbackType: String): SessionDescription? {
        val o = payload as? JsonObject ?: return null
        val sdp = o.get("sdp")?.takeIf { it.isJsonPrimitive }?.asString ?: return null
        val type = o.get("type")?.takeIf { it.isJsonPrimitive }?.asString ?: fallbackType
        return runCatching { SessionDescription(SessionDescription.Type.fromCanonicalForm(type), sdp) }.getOrNull()
    }

    fun candidateFrom(payload: JsonElement?): IceCandidate? {
        val o = payload as? JsonObject ?: return null
        val sdp = o.get("candidate")?.takeIf { it.isJsonPrimitive }?.asString ?: return null
        // A missing sdpMid defaults to "0" and a missing sdpMLineIndex to 0, the first media
        // section; the candidate string is the only required field.
        val mid = o.get("sdpMid")?.takeIf { it.isJsonPrimitive }?.asString ?: "0"
        val index = o.get("sdpMLineIndex")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
        return IceCandidate(mid, index, sdp)
    }

    /**
     * Suspends until the observer resumes the continuation with the created offer; createAnswer
     * below does the same for an answer.
     */
    suspend fun createOffer(pc: PeerConnection): SessionDescription =
        suspendCancellableCoroutine { pc.createOffer(CreateSdpObserver(it), MediaConstraints()) }

    suspend fun createAnswer(pc: PeerConnection): SessionDescription =
        suspendCancellableCoroutine { pc.createAnswer(CreateAnswerObserver(it), MediaConstraints()) }

    /**
     * setLocal and setRemote return only after their observer resumes the continuation, so the
     * next signalling step starts once the description is applied.
     */
    suspend fun setLocal(pc: PeerConnection, sdp: SessionDescription) {
        suspendCancellableCoroutine<Unit> { pc.setLocalDescription(SetLocalSdpObserver(it), sdp) }
    }

    suspend fun setRemote(pc: PeerConnection, sdp: SessionDescription) {
        suspendCancellableCoroutine<Unit> { pc.setRemoteDescription(SetRemoteSdpObserver(it), sdp) }
    }
}

/** One signal relayed by the server: `{id, callId, from, type, payload, leg}`. */
internal data class CallSignal(
    val seq: Int, val callId: String, val from: String?, val type: String, val payload: JsonElement?, val leg: String?,
) {
    companion object {
        /**
         * seq comes from the JSON id and defaults to 0, and callId defaults to empty; a missing
         * type, or any field that cannot be read, makes the whole parse return null.
         */
        fun of(o: JsonObject): CallSignal? = runCatching {
            CallSignal(
                seq = o.get("id")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0,
                callId = o.get("callId")?.takeIf { it.isJsonPrimitive }?.asString ?: "",
                from = o.get("from")?.takeIf { it.isJsonPrimitive }?.asString,
                type = o.get("type").asString,
                payload = o.get("payload"),
                leg = o.get("leg")?.takeIf { it.isJsonPrimitive }?.asString,
            )
        }.getOrNull()
    }
}
