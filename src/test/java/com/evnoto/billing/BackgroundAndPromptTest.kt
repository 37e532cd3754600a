/*
 * Checks two start-up behaviours of a restored session under Robolectric. The first is that
 * MainActivity requests POST_NOTIFICATIONS; the second is that LiveService starts in the
 * foreground and LiveHub gets connected. Each test instance first logs in through OceanApi, then
 * stores the token and the background-live flag in SessionStore before the activity launches.
 */
package com.evnoto.billing

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import com.evnoto.billing.data.Auth
import com.evnoto.billing.data.LiveHub
import com.evnoto.billing.data.OceanApi
import com.evnoto.billing.data.SessionStore
import com.evnoto.billing.update.UpdateState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The restored shell asks for the notification permission; LiveService keeps the stream in the foreground. */
@RunWith(RobolectricTestRunner::class)
class BackgroundAndPromptTest {
    /**
     * Runs while JUnit constructs the instance, before the rule launches MainActivity, so the
     * saved session and the flag are already stored when the app starts.
     */
    init {
        // Read only for its effect, which is that StandInServer is initialised before the login
        // call below.
        StandInServer.baseUrl
        UpdateState.laterAt = System.currentTimeMillis()
        val app: Application = ApplicationProvider.getApplicationContext()
        runBlocking {
            val token = "Bearer " + OceanApi.create().login(mapOf("customerCode" to "OCN-0021", "password" to "river123")).data!!.accessToken
            SessionStore(app).save(token, null, customerCode = "OCN-0021")
            SessionStore(app).setBackgroundLive(true)
        }
        Auth.token = ""
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * LiveHub is reached statically and so is shared across tests; it is stopped after each one.
     */
    @After
    fun stopLive() = LiveHub.stop()

    @Test
    fun theRestoredAccountAsksForNotificationsWhereTheSystemNeedsThem() {
        rule.settle { rule.onAllNodesWithText("Account").fetchSemanticsNodes().isNotEmpty() }
        val asked = shadowOf(rule.activity).lastRequestedPermission
        assertNotNull(asked)
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
    }

    @Test
    fun theLiveServiceRunsInTheForegroundAndOpensTheStream() {
        rule.settle { rule.onAllNodesWithText("Account").fetchSemanticsNodes().isNotEmpty() }
        // Built directly rather than from the app's own start request. A foreground notification
        // shows that startForeground was called.
        val service = Robolectric.buildService(LiveService::class.java).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        rule.settle { LiveHub.connected.value }
        assertTrue(LiveHub.connected.value)
    }
}
