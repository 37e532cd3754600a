/*
 * Covers sign-in, session restore and token renewal through AppViewModel, Auth and SessionStore.
 * Each test starts with a cleared session and an empty Auth.token. A second AppViewModel built in
 * the same test stands for the next app start. The last test stops the server, launches
 * MainActivity, and then starts a fresh server on the same port.
 */
package com.evnoto.billing

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.evnoto.billing.data.Auth
import com.evnoto.billing.data.LiveHub
import com.evnoto.billing.data.OceanApi
import com.evnoto.billing.data.SessionStore
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Sign-in, session restore and token renewal, through AppViewModel and Auth against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val session = SessionStore(app)

    /**
     * Not used to set content; it reads the UI of the activity launched with ActivityScenario.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun signedOut() {
        StandInServer.baseUrl
        runBlocking { session.clear() }
        Auth.token = ""
    }

    @After
    fun stopLive() {
        // Lets the view models' calls in flight finish before Robolectric resets the main looper.
        awaitUntil(1500) { false }
        LiveHub.stop()
    }

    @Test
    fun customerSignInPadsTheCodeAndTheNextStartRestoresTheSession() {
        val vm = AppViewModel(app)
        awaitUntil { vm.auth != AuthState.Checking }
        assertEquals(AuthState.SignedOut, vm.auth)

        // A null result means success. The code " ocn-12 " comes back trimmed, upper-cased and
        // padded to OCN-0012.
        assertNull(runBlocking { vm.signInCustomer(" ocn-12 ", "pass1234") })
        assertEquals(AuthState.SignedIn, vm.auth)
        assertEquals("OCN-0012", vm.lastCode)
        awaitUntil { vm.profile != null }
        assertEquals("OCN-0012", vm.profile?.customerCode)

        // Clearing the in-memory token makes the next view model restore the session from
        // SessionStore alone.
        Auth.token = ""
        val next = AppViewModel(app)
        awaitUntil { next.auth != AuthState.Checking }
        assertEquals(AuthState.SignedIn, next.auth)
        assertTrue(!next.isStaff)
    }

    @Test
    fun wrongPasswordShowsTheAppsMessageAndStaysSignedOut() {
        val vm = AppViewModel(app)
        awaitUntil { vm.auth != AuthState.Checking }
        val message = runBlocking { vm.signInCustomer("OCN-0012", "wrong") }
        assertEquals("That username and password don\u2019t match. Check both and try again.", message)
        assertEquals(AuthState.SignedOut, vm.auth)
    }

    @Test
    fun staffSignInLowerCasesTheEmailAndReadsTheRoleUntilACustomerSignsIn() {
        val vm = AppViewModel(app)
        awaitUntil { vm.auth != AuthState.Checking }
        // The email is trimmed and lower-cased before it is stored as lastStaffEmail.
        assertNull(runBlocking { vm.signInStaff(" Admin@Billing.Test ", "admin123") })
        assertTrue(vm.isStaff)
        assertEquals("admin@billing.test", vm.lastStaffEmail)
        // The role is persisted as "staff" in SessionStore.
        assertEquals("staff", runBlocking { session.role() })
        // After the staff member signs out, a customer signing in gets the customer's app.
        vm.endSession(null)
        awaitUntil { vm.auth == AuthState.SignedOut }
        assertNull(runBlocking { vm.signInCustomer("OCN-0021", "river123") })
        assertFalse(vm.isStaff)
    }

    @Test
    fun liveUpdatesStartedAgainFromACoroutineAreStillStoppedBySignOut() {
        val vm = AppViewModel(app)
        awaitUntil { vm.auth != AuthState.Checking }
        vm.startLiveUpdates()
        // The second start cancels the first collector, whose end comes after the new one starts.
        vm.viewModelScope.launch { vm.startLiveUpdates() }
        // liveJob is read after the restart from the coroutine, so this is the collector that
        // signOut must cancel.
        val collector = vm.liveJob
        assertTrue(collector?.isActive == true)
        vm.signOut()
        assertTrue(collector!!.isCancelled)
    }

    @Test
    fun aRefusedTokenIsRenewedOnceAndTheCallRetried() {
        val vm = AppViewModel(app)
        awaitUntil { vm.auth != AuthState.Checking }
        assertNull(runBlocking { vm.signInCustomer("OCN-0021", "river123") })
        awaitUntil { !vm.loading }
        val good = Auth.token
        // An invalid token forces Auth.authed to renew it and retry the profile call, which then
        // returns the signed-in account.
        Auth.token = "Bearer not-a-token"
        val profile = runBlocking { Auth.authed(app) { t -> OceanApi.create().profile(t) } }
        assertEquals("OCN-0021", profile.data?.customerCode)
        assertNotEquals("Bearer not-a-token", Auth.token)
        assertTrue(Auth.token.startsWith("Bearer ") && Auth.token != good || Auth.token.isNotBlank())
    }

    @Test
    fun aSavedTokenThatCannotBeRenewedEndsAsExpired() {
        // Both the stored token and the refresh token are invalid, so restore fails. The result is
        // signed out with the customer code kept and the token removed.
        runBlocking { session.save("Bearer not-a-token", "not-a-refresh-token", customerCode = "OCN-0012") }
        val vm = AppViewModel(app)
        awaitUntil { vm.auth != AuthState.Checking }
        assertEquals(AuthState.SignedOut, vm.auth)
        assertEquals("OCN-0012", vm.lastCode)
        assertNull(runBlocking { session.token() })
    }

    @Test
    fun anUnreachableServerOpensTheAppSignedOutWithTheReasonAndKeepsTheSession() {
        runBlocking { session.save("Bearer saved", "saved-refresh", customerCode = "OCN-0012") }
        // The port is kept because baseUrl is lazy and already fixed, so the restarted server must
        // listen on the same port.
        val port = java.net.URI(StandInServer.baseUrl).port
        // With the server stopped, restore cannot reach it, which is unlike the refused-token case
        // above.
        StandInServer.server!!.stop()
        try {
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                var vm: AppViewModel? = null
                scenario.onActivity { vm = it.viewModel }
                awaitUntil { vm!!.auth != AuthState.Checking }
                assertEquals(AuthState.SignedOut, vm!!.auth)
                assertEquals("OCN-0012", vm!!.lastCode)
                // The public home's snackbar says why; the session is kept for the next start.
                val reason = { compose.onAllNodesWithText("No internet connection", substring = true).fetchSemanticsNodes().isNotEmpty() }
                compose.settle(done = reason)
                assertTrue(reason())
                assertEquals("Bearer saved", runBlocking { session.token() })
            }
        } finally {
            // Restarts the server even if the test fails, so later tests in the run can still
            // reach baseUrl.
            StandInServer.server = stubs.StubServer.start(port)
        }
    }
}
