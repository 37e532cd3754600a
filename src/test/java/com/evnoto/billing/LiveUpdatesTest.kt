/*
 * Checks live events and what follows from them: staff replies posted as system notifications
 * while LiveHub runs, replies missed while disconnected being posted once on reconnect,
 * notification taps opening a given tab, and BootReceiver starting or stopping LiveService. Each
 * test starts signed out, with the background-live switch on and notification permission granted.
 * customerToken logs in through OceanApi and saves the token in SessionStore, which is what
 * LiveHub and BootReceiver look at.
 */
package com.evnoto.billing

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.notify.NotificationHelper
import com.evnoto.billing.data.Auth
import com.evnoto.billing.data.LiveHub
import com.evnoto.billing.data.OceanApi
import com.evnoto.billing.data.SessionStore
import com.evnoto.billing.data.StaffApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Live events in the background, system notifications and their taps, and the restart after a reboot. */
@RunWith(RobolectricTestRunner::class)
class LiveUpdatesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val session = SessionStore(app)

    @Before
    fun signedOut() {
        StandInServer.baseUrl
        // Stops any live connection left by an earlier test before the session is cleared.
        LiveHub.stop()
        runBlocking { session.clear(); session.setBackgroundLive(true) }
        Auth.token = ""
        // Without this grant, posted notifications would not reach the NotificationManager shadow.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun stopLive() = LiveHub.stop()

    /**
     * Logs in directly through the API, prefixes "Bearer ", and stores the token with no refresh
     * token. Auth.token itself is left unset.
     */
    private fun customerToken(code: String, password: String): String = runBlocking {
        val token = "Bearer " + OceanApi.create().login(mapOf("customerCode" to code, "password" to password)).data!!.accessToken
        session.save(token, null, customerCode = code)
        token
    }

    @Test
    fun aStaffReplyReachesTheCustomerAsASystemNotificationInTheBackground() {
        val token = customerToken("OCN-0021", "river123")
        val complaint = runBlocking {
            OceanApi.create().createComplaint(token, mapOf("category" to "Internet", "subject" to "Slow at night", "description" to "Drops after 9 pm"))
        }.data!!
        LiveHub.start(app)
        assertTrue(awaitUntil { LiveHub.connected.value })
        val manager = app.getSystemService(NotificationManager::class.java)
        // Counts existing notifications so only ones caused by the staff update are compared.
        val before = shadowOf(manager).allNotifications.size
        runBlocking {
            val staff = "Bearer " + StaffApi.create().login(mapOf("email" to "admin@billing.test", "password" to "admin123")).data!!.accessToken
            // The staff update to the complaint is the event that should arrive live and be
            // posted.
            StaffApi.create().updateComplaint(staff, complaint.id!!, mapOf("status" to "IN_PROGRESS", "adminNotes" to "A technician visits tomorrow"))
        }
        assertTrue(awaitUntil { shadowOf(manager).allNotifications.size > before })
        val posted = shadowOf(manager).allNotifications.last()
        assertEquals(NotificationHelper.CH_UPDATES, posted.channelId)
    }

    @Test
    fun aReplyMissedWhileDisconnectedIsPostedOnceOnReconnect() {
        val token = customerToken("OCN-0030", "late1234")
        LiveHub.start(app)
        // Waits until the first connection has recorded a notification checkpoint, so later events
        // count as new relative to it.
        assertTrue(awaitUntil { runBlocking { session.lastNotificationAt() } != null })
        // Disconnecting before the staff update makes the reply one that is missed live.
        LiveHub.stop()
        val complaint = runBlocking {
            OceanApi.create().createComplaint(token, mapOf("category" to "Billing", "subject" to "Double charge", "description" to "Charged twice"))
        }.data!!
        runBlocking {
            val staff = "Bearer " + StaffApi.create().login(mapOf("email" to "admin@billing.test", "password" to "admin123")).data!!.accessToken
            StaffApi.create().updateComplaint(staff, complaint.id!!, mapOf("status" to "RESOLVED", "adminNotes" to "Refunded"))
        }
        val manager = app.getSystemService(NotificationManager::class.java)
        val before = shadowOf(manager).allNotifications.size
        LiveHub.start(app)
        assertTrue(awaitUntil { shadowOf(manager).allNotifications.size > before })
        // The checkpoint moved past it: the next reconnect posts nothing again.
        manager!!.cancelAll()
        LiveHub.stop()
        LiveHub.start(app)
        // Allows up to 40 seconds for the reconnect. The one-second idle after it gives any
        // repeated post time to appear before the count is checked.
        assertTrue(awaitUntil(40_000) { LiveHub.connected.value })
        awaitUntil(1_000) { false }
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }

    @Test
    fun aNotificationTapOpensTheAppOnItsTab() {
        // Builds the same kind of intent a notification tap sends: ACTION_OPEN with the tab extra.
        val intent = Intent(app, MainActivity::class.java).setAction(NotificationHelper.ACTION_OPEN).putExtra(NotificationHelper.EXTRA_TAB, "bills")
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            scenario.onActivity { assertEquals("bills", MainActivity.getRequestedTab(it).value) }
        }
    }

    @Test
    fun afterARebootTheLiveServiceStartsAgainOnlyWithASessionAndTheSwitchOn() {
        // With no stored session, the boot broadcast starts no service.
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertNull(shadowOf(app).nextStartedService)

        customerToken("OCN-0021", "river123")
        // With a session and the switch left on by setup, the boot broadcast starts LiveService.
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertEquals(LiveService::class.java.name, shadowOf(app).nextStartedService.component?.className)

        runBlocking { session.setBackgroundLive(false) }
        // With the switch turned off, the same broadcast stops LiveService instead.
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertEquals(LiveService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
    }
}
