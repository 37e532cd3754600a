/*
 * Drives MainActivity's Compose UI as a guest: the connection request form and its checks,
 * tracking a request across a restart, the speed test, the package order, and one signed-in
 * customer's slow-speed report. The init block runs before the compose rule is created, so the
 * server, the update snooze and the cleared session are all in place before the activity starts.
 * The small helpers find nodes by text, tap and settle, and scroll to a labelled text field before
 * typing.
 */
package com.evnoto.billing

import android.app.Application
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.evnoto.billing.data.LiveHub
import com.evnoto.billing.data.SessionStore
import com.evnoto.billing.data.SpeedPhase
import com.evnoto.billing.update.UpdateState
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

/** The guest's jobs from the public home, and a customer's slow-speed report, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class GuestTest {
    init {
        // Reading baseUrl first makes sure the server is running and billing.server is set before
        // the activity's view model reads it.
        StandInServer.baseUrl
        // No update offer over the screens under test.
        UpdateState.laterAt = System.currentTimeMillis()
        // Each test starts as a guest, also after one that signed in.
        runBlocking { SessionStore(ApplicationProvider.getApplicationContext<Application>()).clear() }
        com.evnoto.billing.data.Auth.token = ""
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun stopLive() = LiveHub.stop()

    /**
     * A non-throwing presence check that matches the text anywhere inside a node.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    /**
     * Taps the first match, then settles 800 ms so the screen change from the tap is drawn before
     * the next lookup.
     */
    private fun tap(text: String) {
        rule.onAllNodesWithText(text).onFirst().performClick()
        rule.settle(800)
    }
    /**
     * Scrolls the first scrollable container until the editable field labelled label is shown,
     * then returns that field, because fields below the fold cannot take input.
     */
    private fun field(label: String): androidx.compose.ui.test.SemanticsNodeInteraction {
        rule.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasSetTextAction() and hasText(label))
        return rule.onAllNodes(hasSetTextAction() and hasText(label)).onFirst()
    }

    @Test
    fun aConnectionRequestIsCheckedThenSentAndItsReferenceShown() {
        // Waits up to 5 seconds for the public home to show Apply.
        rule.settle { shown("Apply") }
        tap("Apply")
        rule.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Recommend one"))
        tap("Recommend one")
        // A 5-digit mobile number and an 8-digit CNIC are entered on purpose, so both validation
        // messages must appear.
        field("Full name").performTextInput("Sara Khan")
        field("Mobile number").performTextInput("12345")
        field("CNIC").performTextInput("35202123")
        rule.settle(500)
        assertTrue(shown("Enter a Pakistani mobile number"))
        assertTrue(shown("Enter all 13 digits of your CNIC"))

        // Replaces, rather than appends to, the bad values with an 11-digit mobile number and a
        // 13-digit CNIC, which the form accepts.
        field("Mobile number").performTextReplacement("03001112223")
        field("CNIC").performTextReplacement("3520212345671")
        field("Installation address").performTextInput("House 7, Street 2, North Town")
        rule.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Send request"))
        tap("Send request")
        rule.settle { shown("Request received") }
        assertTrue(shown("Request received"))
        // The confirmation shows a reference that begins with REQ-.
        assertTrue(shown("REQ-"))
    }

    @Test
    fun trackedRequestsComeBackAfterARestart() {
        val vm = rule.activity.viewModel
        // Calls the view model directly, bypassing the form, to get a reference to track.
        val sent = runBlocking { vm.requestConnection(mapOf("areaId" to "area-river", "fullName" to "Ali", "phoneNumber" to "03004445556", "cnic" to "3520211111111", "address" to "Road 1")) }
        val reference = sent.getOrThrow().referenceNumber!!
        val tracked = runBlocking { vm.trackRequest(reference.lowercase(), "03004445556") }
        // A lowercased reference may either fail or match; the test does not require
        // case-insensitive lookup.
        assertTrue(tracked.isFailure || tracked.getOrThrow().referenceNumber == reference)
        // The right reference with a different phone number must fail.
        assertTrue(runBlocking { vm.trackRequest(reference, "03009999999") }.isFailure)

        // A fresh view model stands for the next app start. The loop polls for up to 10 seconds
        // for it to reload the tracked request from storage, and the asserts after it decide the
        // outcome.
        val next = AppViewModel(app)
        val end = System.currentTimeMillis() + 10_000
        while (next.trackedRequests.none { it.referenceNumber == reference } && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        // savedRequests returns pairs whose first element is the reference number.
        assertTrue(runBlocking { SessionStore(app).savedRequests() }.any { it.first == reference })
        assertTrue(next.trackedRequests.any { it.referenceNumber == reference })
    }

    @Test
    fun theGuestSpeedTestMeasuresAgainstTheSpeedHost() {
        val vm = rule.activity.viewModel
        vm.startSpeedTest()
        val end = System.currentTimeMillis() + 40_000
        // Polls for up to 40 seconds and stops early on an Error phase, so a failed run does not
        // wait out the whole timeout.
        while (vm.speedHistory.isEmpty() && vm.speed.phase != SpeedPhase.Error && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        // speed.error is the assertion message, so a failure shows the reported error.
        assertEquals(vm.speed.error, SpeedPhase.Done, vm.speed.phase)
        assertTrue(vm.speed.toString(), (vm.speed.downloadMbps ?: 0.0) > 0 && (vm.speed.uploadMbps ?: 0.0) > 0)
        assertTrue(vm.speedHistory.isNotEmpty())
    }

    @Test
    fun aSlowLineIsReportedInAComplaintFilledFromTheResult() {
        val vm = rule.activity.viewModel
        // Signs in on the activity's own view model, so the UI switches to the customer's home.
        runBlocking { vm.signInCustomer("OCN-0021", "river123") }
        rule.settle { shown("Balance due") }
        // The property is set only while the test runs and is cleared in finally, so no later test
        // sees it.
        System.setProperty("stubs.speedMbps", "4")
        try {
            tap("Speed")
            rule.onAllNodesWithText("Go").onFirst().performScrollTo().performClick()
            // Waits up to 45 seconds for the test to finish and offer a slow-speed report.
            rule.settle(45_000) { shown("Report slow speed") }
        } finally {
            System.clearProperty("stubs.speedMbps")
        }
        rule.onAllNodesWithText("Report slow speed").onFirst().performScrollTo().performClick()
        rule.settle(800)
        // Only the subject is typed; the assertions below show the category and description come
        // from the speed result.
        rule.onAllNodes(hasSetTextAction() and hasText("Subject")).onFirst().performTextInput("Slow line")
        rule.onAllNodesWithText("Submit").onFirst().performScrollTo().performClick()
        rule.settle { vm.complaints.any { it.subject == "Slow line" } }
        val filed = vm.complaints.first { it.subject == "Slow line" }
        assertEquals("SPEED_ISSUE", filed.category)
        // The description must start with "Slow speed: " and end with the customer's package, here
        // 20 Mbps.
        assertTrue(filed.description!!, filed.description!!.startsWith("Slow speed: ") && filed.description!!.endsWith("on a 20 Mbps package"))
    }

    @Test
    fun popularPackagesComeFirstThenByPrice() {
        val vm = rule.activity.viewModel
        rule.settle { vm.catalogue.isNotEmpty() }
        // Flattens the catalogue into (area, plan) pairs across all areas and sorts them with
        // PopularFirstComparator wrapped in PriceTieBreakComparator. The expected list pins the
        // order this gives for the server's seeded catalogue.
        val featured = vm.catalogue.flatMap { area -> area.plans.orEmpty().map { area to it } }
            .sortedWith(com.evnoto.billing.ui.screens.PriceTieBreakComparator(com.evnoto.billing.ui.screens.PopularFirstComparator()))
            .map { it.second.name }
        assertEquals(listOf("Plus 20", "Home 25", "Lite 8", "Home 10", "Home 50"), featured)
    }
}
