/*
 * Opens MainActivity with a customer session already saved, switches to the Support tab and
 * presses the call banner twice. The first press happens with the microphone denied and must
 * request the permission without starting a call. The second press happens with the permission
 * granted and must put CallController into Outgoing, then give it a call id. The init block runs
 * before the activity rule launches the activity, so the stored session is in place when the app
 * opens.
 */
package com.evnoto.billing.call

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.evnoto.billing.MainActivity
import com.evnoto.billing.StandInServer
import com.evnoto.billing.awaitUntil
import com.evnoto.billing.data.Auth
import com.evnoto.billing.data.LiveHub
import com.evnoto.billing.data.OceanApi
import com.evnoto.billing.data.SessionStore
import com.evnoto.billing.settle
import com.evnoto.billing.update.UpdateState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Support tab's call banner: it asks for the microphone first, then calls the support team. */
@RunWith(RobolectricTestRunner::class)
class CallSupportBannerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    init {
        // Reading baseUrl forces the StandInServer object to initialise before the login below.
        StandInServer.baseUrl
        UpdateState.laterAt = System.currentTimeMillis()
        runBlocking {
            // This customer's token is saved in SessionStore rather than passed in, so the app
            // finds it the way it would after a restart.
            val token = "Bearer " + OceanApi.create().login(mapOf("customerCode" to "OCN-0021", "password" to "river123")).data!!.accessToken
            SessionStore(app).save(token, null, customerCode = "OCN-0021")
        }
        // Auth.token is global, so it is overwritten here to leave no token from an earlier test
        // in place.
        Auth.token = ""
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun hangUp() {
        runCatching { if (CallController.state.value.callId != null) CallController.endCall() }
        // A condition that never holds turns awaitUntil into a 500 ms pause, giving the end of the
        // call time to reach the server before LiveHub stops.
        awaitUntil(500) { false }
        LiveHub.stop()
        CallController.reset()
    }

    @Test
    fun theBannerAsksForTheMicrophoneThenCallsSupport() {
        // This waits for the tab bar to render before clicking.
        rule.settle { rule.onAllNodesWithText("Support").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText("Support").onFirst().performClick()
        rule.settle { rule.onAllNodesWithText("Call Brightwave").fetchSemanticsNodes().isNotEmpty() }

        // The permission is revoked before the first press, so the banner has to ask for it.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        rule.onAllNodesWithText("Call Brightwave").onFirst().performClick()
        rule.settle(300)
        // The shadow activity records the last permission request, which shows the banner asked
        // for the microphone.
        assertTrue(shadowOf(rule.activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.RECORD_AUDIO))
        // No call id means no call was started while the permission was missing.
        assertNull(CallController.state.value.callId)

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        rule.onAllNodesWithText("Call Brightwave").onFirst().performClick()
        // The phase switches at once on the press, while the call id comes later from the server
        // and is awaited.
        assertEquals(CallPhase.Outgoing, CallController.state.value.phase)
        assertTrue(awaitUntil { CallController.state.value.callId != null })
    }
}
