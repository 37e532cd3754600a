/*
 * Runs the customer engine CallController and the staff engine CallManager side by side in one
 * Robolectric process and drives whole calls through the server. Each test checks both CallState
 * values, the server's call status and the posted notifications. setUp signs both sides in, resets
 * and attaches both engines, and starts LiveHub for the customer. It also starts a coroutine that
 * passes every admin stream event to CallManager.syncStaff. All signalling arrives on other
 * threads, so tests act on one engine and then poll with await until both states agree. tearDown
 * ends any open call before it stops the streams and resets, so no call carries into the next
 * test.
 */
package com.evnoto.billing.call

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.media.AudioManager
import androidx.test.core.app.ApplicationProvider
import com.evnoto.billing.StandInServer
import com.evnoto.billing.data.Auth
import com.evnoto.billing.data.LiveHub
import com.evnoto.billing.data.SessionStore
import com.evnoto.billing.data.OceanApi
import com.evnoto.billing.data.StaffApi
import com.evnoto.billing.data.customerEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.webrtc.PeerConnection

/**
 * Both call engines in one process against the stand-in server: the customer's [CallController]
 * signed in as a seeded customer and following the customer event stream (LiveHub), the staff's
 * [CallManager] signed in as the seeded admin and fed by the staff event stream. Every offer,
 * answer and ICE candidate goes through the server between the two WebRTC stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class CallEnginesTest {
    /**
     * The Robolectric application, used for permissions, SessionStore and the notification and
     * audio services.
     */
    private lateinit var app: Application
    /**
     * SupervisorJob means a failing child, such as the admin stream closing with an error, does
     * not cancel other children like the message collector in the dropped-call test.
     * Dispatchers.IO keeps collection off the test thread, which blocks in await and Thread.sleep.
     */
    private val testScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun setUp() {
        // Reading baseUrl forces the StandInServer object to initialise before any API client
        // below is created.
        StandInServer.baseUrl
        app = ApplicationProvider.getApplicationContext()
        // Both engines refuse to start a call without RECORD_AUDIO, as
        // withoutTheMicrophoneNoCallStarts shows. The permission is therefore granted before every
        // test, and that test revokes it for itself.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        // Both tokens already carry the "Bearer " prefix.
        val (customer, staff) = tokens()
        // The customer token is set globally and saved as the session before LiveHub.start below,
        // so the customer stream opens with it.
        Auth.token = customer
        runBlocking { SessionStore(app).save(customer, null, customerCode = "OCN-0012") }
        CallController.authToken = customer
        CallManager.authToken = staff
        // Both engines are process-wide objects, so they are reset before being attached to drop
        // the phase and call id left by an earlier test.
        CallController.reset()
        CallManager.reset()
        CallController.attach(app)
        CallManager.attach(app)
        // Stopping first prevents a second customer stream from running beside one left open by an
        // earlier test.
        LiveHub.stop()
        LiveHub.start(app)
        // The staff side's live events: the admin stream, as LiveHub streams it in staff mode.
        testScope.launch {
            // The stream ends with the test, often with a closed socket.
            runCatching {
                // customerEvents takes the bare token, hence removePrefix. The admin events path
                // selects the staff stream.
                customerEvents(staff.removePrefix("Bearer "), StandInServer.baseUrl, "api/admin/events")
                    .collect { CallManager.syncStaff(it) }
            }
        }
        // Blocks for up to 10 s until LiveHub reports connected. withTimeout throws, so setUp
        // fails instead of hanging when the stream never opens.
        runBlocking { withTimeout(10_000) { LiveHub.connected.first { it } } }
        // The admin stream exposes no connected flag, so a fixed pause stands in for that wait.
        Thread.sleep(300) // the admin stream opens too
    }

    @After
    fun tearDown() {
        // endCall runs only while a call id exists. runCatching keeps a failure here from skipping
        // the rest of the cleanup.
        runCatching { if (CallController.state.value.callId != null) CallController.endCall() }
        runCatching { if (CallManager.state.value.callId != null) CallManager.endCall() }
        // Gives the end-of-call messages time to reach the server before the streams are cut.
        Thread.sleep(300)
        // Cancelling the scope's job stops the admin stream collector and any collector a test
        // launched.
        testScope.coroutineContext[kotlinx.coroutines.Job]?.cancel()
        LiveHub.stop()
        CallController.reset()
        CallManager.reset()
    }

    /**
     * Logs both accounts in through the real login endpoints. The !! makes a failed login throw at
     * once, so no test runs with a missing token.
     */
    private fun tokens(): Pair<String, String> = runBlocking {
        val c = OceanApi.create().login(mapOf("customerCode" to "OCN-0012", "password" to "pass1234")).data!!.accessToken!!
        val s = StaffApi.create().login(mapOf("email" to "admin@billing.test", "password" to "admin123")).data!!.accessToken!!
        "Bearer $c" to "Bearer $s"
    }

    /**
     * Polls cond every 25 ms until it holds or ms elapses. The default 10_000 ms allows about 400
     * checks. On timeout it throws with both engines' states in the message, which shows where the
     * two sides diverged.
     */
    private fun await(what: String, ms: Long = 10_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            if (cond()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for: $what (customer=${CallController.state.value}, staff=${CallManager.state.value})")
    }

    private fun customer() = CallController.state.value
    private fun staff() = CallManager.state.value

    /**
     * Reads the status from the staff call list. The result is null when the call is absent or the
     * response has no data.
     */
    private fun serverStatus(id: String): String? = runBlocking {
        StaffApi.create().calls(CallManager.authToken!!).data?.items?.firstOrNull { it.id == id }?.status
    }

    @Test
    fun customerCallsSupportStaffAnswerBothConnectThenHangUp() {
        // startCall sets Outgoing before returning, but the call id only arrives later from the
        // server, so the phase is asserted at once and the id is awaited.
        CallController.startCall()
        assertEquals(CallPhase.Outgoing, customer().phase)
        await("the call is created on the server") { customer().callId != null }
        val id = customer().callId!!
        // The staff see it ring (live event): in the ringing list and on their call screen.
        await("staff see it ringing") { CallManager.ringing.value.any { it.id == id } && staff().phase == CallPhase.Incoming }
        // The ringing row carries the call id, the caller's name and the customer code.
        assertEquals(RingingCall(id, "Ahmed Raza", "OCN-0012"), CallManager.ringing.value.first { it.id == id })
        // The message argument prints the actual from text when the check fails.
        assertTrue(staff().from, staff().from.startsWith("Ahmed Raza"))
        // In the background the staff get the "calls" notification too.
        val nm = app.getSystemService(NotificationManager::class.java)
        await("staff call notification") { shadowOf(nm).allNotifications.isNotEmpty() }
        assertEquals(CallPhase.Outgoing, customer().phase) // still ringing for the customer
        // The server keeps the call RINGING until the staff answer.
        assertEquals("RINGING", serverStatus(id))

        // onMicGranted is the step that follows a successful microphone check, and it answers the
        // ringing call.
        CallManager.onMicGranted() // the staff answer (after the microphone check)
        await("both connected") { customer().phase == CallPhase.Connected && staff().phase == CallPhase.Connected }
        assertNotNull(customer().connectedAt)
        assertNotNull(staff().connectedAt)
        assertEquals("ACTIVE", serverStatus(id))
        // Answering removes the ringing row and cancels the call notification.
        assertTrue(CallManager.ringing.value.none { it.id == id })
        assertTrue("notification removed once answered", shadowOf(nm).allNotifications.isEmpty())

        // The descriptions really crossed through the server: each side holds the other's.
        val c = CallController.activeCall!!.peerConnection
        val s = CallManager.currentPeer!!
        assertEquals(s.localDescription.description, c.remoteDescription.description)
        assertEquals(c.localDescription.description, s.remoteDescription.description)
        assertEquals(PeerConnection.PeerConnectionState.CONNECTED, c.connectionState())
        // Candidates are relayed asynchronously after the descriptions, so they are awaited rather
        // than asserted.
        await("ICE candidates relayed both ways") { c.remoteCandidates().isNotEmpty() && s.remoteCandidates().isNotEmpty() }

        // Mute and speaker.
        CallController.toggleMute()
        assertTrue(customer().isMuted)
        CallManager.toggleSpeaker()
        assertTrue(staff().isSpeaker)
        // toggleSpeaker also switches the platform speakerphone, not only the isSpeaker flag.
        assertTrue(app.getSystemService(AudioManager::class.java)!!.isSpeakerphoneOn)
        CallController.toggleMute()
        assertFalse(customer().isMuted)

        // The customer hangs up; both see it end.
        CallController.endCall()
        // A hang-up on one side must reach the other side through the server's event stream.
        await("both ended") { customer().phase == CallPhase.Ended && staff().phase == CallPhase.Ended }
        assertEquals("Call ended", customer().endedText)
        assertEquals("Call ended", staff().endedText)
        await("ended on the server") { serverStatus(id) == "ENDED" }
        // The staff engine releases its peer connection once the call ends.
        assertNull(CallManager.currentPeer)
    }

    @Test
    fun staffCallTheCustomerWhoAnswersFromTheNotification() {
        // The staff call a customer by id, name and customer code.
        CallManager.startCall("cus-1", "Ahmed Raza", "OCN-0012")
        assertEquals(CallPhase.Outgoing, staff().phase)
        await("the customer's phone rings") { customer().phase == CallPhase.Incoming }
        val id = customer().callId!!
        // The staff side learns the call id only from the server's reply, possibly after the
        // customer already rings.
        await("the staff side has the call id") { staff().callId == id }
        assertTrue(customer().from, customer().from.contains("Sana Admin"))
        // In the background (no activity in front) the ringing call is also a "calls" notification.
        val nm = app.getSystemService(NotificationManager::class.java)
        await("call notification posted") { shadowOf(nm).allNotifications.isNotEmpty() }

        // "Answer" on the notification: MainActivity's CALL action → onRemoteAction(callId, true).
        CallController.onRemoteAction(id, true)
        await("both connected") { customer().phase == CallPhase.Connected && staff().phase == CallPhase.Connected }
        assertTrue("notification removed", shadowOf(nm).allNotifications.isEmpty())

        // A hang-up from the staff side ends the customer's call too.
        CallManager.hangUp()
        await("both ended") { customer().phase == CallPhase.Ended && staff().phase == CallPhase.Ended }
        assertEquals("Call ended", customer().endedText)
    }

    @Test
    fun customerDeclinesTheStaffsCall() {
        CallManager.startCall("cus-1", "Ahmed Raza", "OCN-0012")
        await("the customer's phone rings") { customer().phase == CallPhase.Incoming }
        val id = customer().callId!!
        CallController.decline() // as after a refused microphone while ringing (PendingCallLambda)
        await("declined on both sides") { customer().phase == CallPhase.Ended && staff().phase == CallPhase.Ended }
        assertEquals("Call declined", customer().endedText)
        // The staff's ended text names the customer who declined, while the customer sees a plain
        // "Call declined".
        assertEquals("Ahmed Raza declined the call", staff().endedText)
        assertEquals("DECLINED", serverStatus(id))
    }

    @Test
    fun droppedConnectionShowsItsMessageEndsTheCallAndMayBeRetried() {
        val messages = mutableListOf<String>()
        // The collector starts before the call, so it is already listening when the drop message
        // is emitted.
        val job = testScope.launch { CallController.messages.collect { messages += it } }
        CallController.startCall()
        await("ringing for the staff") { staff().phase == CallPhase.Incoming }
        val id = customer().callId!!
        CallManager.onMicGranted()
        await("both connected") { customer().phase == CallPhase.Connected && staff().phase == CallPhase.Connected }

        // Every peer connection fails at once, as if the network were lost mid-call.
        PeerConnection.failAllForTest() // the network goes
        await("customer sees the drop") { customer().phase == CallPhase.Ended }
        assertEquals(CallController.DROPPED, customer().endedText)
        await("message shown") { CallController.DROPPED in messages }
        await("ended on the server") { serverStatus(id) == "ENDED" }
        // Either Ended or Idle is accepted for the staff after a drop.
        await("staff see it end") { staff().phase == CallPhase.Ended || staff().phase == CallPhase.Idle }

        // "Call again" from the ended screen.
        CallController.answer()
        await("a new call rings") { customer().phase == CallPhase.Outgoing && customer().callId != null && customer().callId != id }
        // Ending the retry keeps a ringing call from reaching tearDown.
        CallController.endCall()
        await("retry cancelled") { customer().phase == CallPhase.Ended }
        job.cancel()
    }

    @Test
    fun staffCallsListFollowsLiveEvents() {
        // The staff call list is loaded first, so calls.value is non-null before live events
        // change it.
        runBlocking { CallManager.loadStaffCalls() }
        assertNotNull(CallManager.calls.value)
        CallController.startCall()
        await("call created") { customer().callId != null }
        val id = customer().callId!!
        // Both the ringing row and the recent-calls entry come from live events, without reloading
        // the list.
        await("ringing row and recent call") {
            CallManager.ringing.value.any { it.id == id } &&
                CallManager.calls.value.orEmpty().any { it.id == id && it.status == "RINGING" }
        }
        // The customer gives up before anyone answers: the row goes, the call is listed as missed.
        CallController.endCall()
        await("no longer ringing") { CallManager.ringing.value.none { it.id == id } }
        // A call that ends before anyone answers is listed as MISSED, and the staff screen goes
        // back to Idle rather than Ended.
        await("listed as missed") { CallManager.calls.value.orEmpty().any { it.id == id && it.status == "MISSED" } }
        await("staff screen cleared") { staff().phase == CallPhase.Idle }
    }

    @Test
    fun withoutTheMicrophoneNoCallStarts() {
        // This revokes setUp's grant for this test only.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        CallController.startCall()
        CallManager.startCall("cus-1", "Ahmed Raza", "OCN-0012")
        // Neither startCall is expected to do anything, so a fixed pause gives any asynchronous
        // start time to show before the Idle checks.
        Thread.sleep(500)
        assertEquals(CallPhase.Idle, customer().phase)
        assertEquals(CallPhase.Idle, staff().phase)
        assertNull(customer().callId)
    }
}
