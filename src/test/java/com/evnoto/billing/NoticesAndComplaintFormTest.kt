/*
 * Tests the notification bell and the complaint dialog. signedIn builds a fresh AppViewModel and
 * signs in from a cleared session, so a second call stands for a new app start. The bell test
 * marks notices read and then checks the server kept them read. The dialog test composes
 * ComplaintDialog on its own and checks when Submit becomes enabled.
 */
package com.evnoto.billing

import android.app.Application
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.evnoto.billing.data.Auth
import com.evnoto.billing.data.LiveHub
import com.evnoto.billing.data.SessionStore
import com.evnoto.billing.ui.screens.ComplaintDialog
import com.evnoto.billing.ui.screens.MarkNotificationsRead
import com.evnoto.billing.ui.theme.OceanTheme
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The bell's unread count and marking read, and the complaint form refusing an empty complaint. */
@RunWith(RobolectricTestRunner::class)
class NoticesAndComplaintFormTest {
    @get:Rule
    val rule = createComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun stopLive() {
        // Idles the main looper for a full second so in-flight calls finish before LiveHub stops.
        awaitUntil(1000) { false }
        LiveHub.stop()
    }

    /**
     * Clears the stored session and the in-memory token first, so each call signs in from scratch
     * even after an earlier one in the same test.
     */
    private fun signedIn(code: String, password: String): AppViewModel {
        StandInServer.baseUrl
        runBlocking { SessionStore(app).clear() }
        Auth.token = ""
        val vm = AppViewModel(app)
        awaitUntil { vm.auth != AuthState.Checking }
        runBlocking { vm.signInCustomer(code, password) }
        awaitUntil { !vm.loading && vm.profile != null }
        return vm
    }

    @Test
    fun theBellCountsUnreadNoticesAndOpeningThePanelMarksThemRead() {
        val vm = signedIn("OCN-0012", "pass1234")
        assertTrue(awaitUntil { vm.unreadCount > 0 })
        // The count and flags are checked straight after, so marking read updates local state at
        // once.
        MarkNotificationsRead(vm)
        assertEquals(0, vm.unreadCount)
        assertTrue(vm.notifications.all { it.read == true })
        // The server keeps them read: the next load counts none.
        awaitUntil(1500) { false }
        val next = signedIn("OCN-0012", "pass1234")
        assertTrue(awaitUntil { next.notifications.isNotEmpty() })
        assertEquals(0, next.unreadCount)
    }

    @Test
    fun anEmptyComplaintCannotBeSent() {
        val vm = signedIn("OCN-0021", "river123")
        // Composes the dialog alone, without MainActivity, so only its own enable rules are
        // tested.
        rule.setContent { OceanTheme { ComplaintDialog(vm, onDismiss = {}) } }
        rule.onNodeWithText("Submit").assertIsNotEnabled()
        // Switches the dialog to text input, so the Subject and Details fields are shown.
        rule.onNodeWithText("Type instead").performClick()
        rule.onAllNodes(hasSetTextAction() and hasText("Subject")).onFirst().performTextInput("No signal")
        // A subject alone is not enough: Submit stays disabled until Details is filled too.
        rule.onNodeWithText("Submit").assertIsNotEnabled()
        rule.onAllNodes(hasSetTextAction() and hasText("Details")).onFirst().performTextInput("Since this morning")
        rule.onNodeWithText("Submit").assertIsEnabled()
    }
}
