/*
 * Runs a signed-in customer's everyday tasks through AppViewModel against the StubServer that
 * StandInServer starts. Each test starts from a cleared session: it signs in as one seeded
 * customer and waits for the profile before acting. Callback-style actions go through guarded,
 * which waits for both the callback and the refresh that follows it. After each test, the
 * in-flight calls get time to finish before the live connection is stopped.
 */
package com.evnoto.billing

import android.app.Application
import android.net.Uri
import androidx.compose.runtime.mutableIntStateOf
import androidx.test.core.app.ApplicationProvider
import com.evnoto.billing.data.Auth
import com.evnoto.billing.data.LiveHub
import com.evnoto.billing.data.SessionStore
import com.evnoto.billing.data.SnapshotStore
import com.evnoto.billing.data.VoiceRecorder
import com.evnoto.billing.ui.screens.DecrementMonthsAction
import com.evnoto.billing.ui.screens.IncrementMonthsAction
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The signed-in customer's jobs through AppViewModel, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CustomerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var vm: AppViewModel

    @Before
    fun signIn() {
        // Reading the lazy baseUrl starts the server once and sets the billing.server property
        // before the view model is built.
        StandInServer.baseUrl
        // Clears the stored session and the in-memory token, so each test signs in from scratch
        // whatever the previous test left behind.
        runBlocking { SessionStore(app).clear() }
        Auth.token = ""
        vm = AppViewModel(app)
        // Sign-in is started only once the view model's startup check has left Checking.
        awaitUntil { vm.auth != AuthState.Checking }
        runBlocking { vm.signInCustomer("OCN-0012", "pass1234") }
        // Tests expect the profile and account data to be loaded already, so setup waits for
        // loading to end with a profile present.
        awaitUntil { !vm.loading && vm.profile != null }
    }

    @After
    fun settleAndStop() {
        // The condition never holds, so this simply idles the main looper for the full 1.5 seconds
        // before LiveHub is stopped.
        awaitUntil(1500) { false }
        LiveHub.stop()
    }

    /** Runs a guarded action and waits for its outcome and the refresh after it. */
    private fun guarded(action: ((Boolean) -> Unit) -> Unit): Boolean {
        var outcome: Boolean? = null
        action { outcome = it }
        assertTrue(awaitUntil { outcome != null })
        awaitUntil { !vm.loading && !vm.busy }
        return outcome!!
    }

    @Test
    fun homeShowsTheBalanceAndItIsKeptForTheNextStart() {
        // Safe to unwrap only because setup waited for the account to load.
        val summary = vm.summary!!
        assertEquals("OCN-0012", summary.customerCode)
        assertTrue(summary.outstanding > 0)
        // The snapshot is written asynchronously, so the test polls for up to 3 seconds rather
        // than expecting it at once.
        awaitUntil(3000) { SnapshotStore.load(app)?.summary != null }
        // The next start shows the kept account before the network answers.
        val next = AppViewModel(app)
        // next is read straight after construction, with no wait, so the balance can only have
        // come from the stored snapshot.
        assertEquals(summary.outstanding, next.summary?.outstanding)
    }

    @Test
    fun aChallanIsMadeForTheChosenMonthsAndADraftDeleted() {
        // From 11, two increments end at 12, so the second one does nothing. From 1, a decrement
        // stays at 1, which pins the range to 1 to 12.
        val months = mutableIntStateOf(11)
        IncrementMonthsAction(months)(); IncrementMonthsAction(months)()
        assertEquals(12, months.intValue)
        months.intValue = 1
        DecrementMonthsAction(months)()
        assertEquals(1, months.intValue)

        val before = vm.challans.size
        assertTrue(guarded { done -> vm.createChallan(3, done) })
        assertTrue(awaitUntil { vm.challans.size == before + 1 })
        // Assumes the new challan is the account's only DRAFT.
        val made = vm.challans.first { it.status == "DRAFT" }
        // The period is counted inclusively. For example, a start in month 11 and an end in month
        // 1 of the next year give (1)*12 + 1 - 11 + 1 = 3 months.
        assertEquals(3, ((made.periodEndYear!! - made.periodStartYear!!) * 12 + made.periodEndMonth!! - made.periodStartMonth!! + 1))
        assertTrue(guarded { done -> vm.deleteChallan(made.id!!, done) })
        assertTrue(awaitUntil { vm.challans.none { it.id == made.id } })
    }

    @Test
    fun aReceiptIsSentForReviewAndASecondOneIsRefused() {
        assertTrue(guarded { done -> vm.createChallan(1, done) })
        val draft = vm.challans.first { it.status == "DRAFT" }
        // Writes 64 bytes (0 to 63) into the cache directory, so Uri.fromFile points at a real,
        // non-empty file.
        val photo = java.io.File(app.cacheDir, "receipt-photo.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        assertTrue(guarded { done -> vm.uploadReceipt(draft.id!!, Uri.fromFile(photo), done) })
        assertEquals("PENDING_APPROVAL", vm.challans.first { it.id == draft.id }.status)
        // Uploading again to a challan already in PENDING_APPROVAL must report false and leave its
        // status unchanged.
        assertFalse(guarded { done -> vm.uploadReceipt(draft.id!!, Uri.fromFile(photo), done) })
        assertEquals("PENDING_APPROVAL", vm.challans.first { it.id == draft.id }.status)
    }

    @Test
    fun aPackageChangeRequestIsShownAsTheOpenRequest() {
        // Plans load separately from the profile, so the test waits for them first.
        awaitUntil { vm.plansForProfile.isNotEmpty() }
        // Picks any plan other than the current one; this throws if the profile has no
        // alternative.
        val other = vm.plansForProfile.first { it.name != vm.profile?.planName }
        // requestPlanChange takes no callback, so the result is observed by polling myRequests.
        vm.requestPlanChange(other)
        assertTrue(awaitUntil { vm.myRequests.any { it.type == "PLAN_CHANGE" } })
    }

    @Test
    fun switchingConnectionShowsTheOtherAccount() {
        var list = emptyList<com.evnoto.billing.data.ConnectionInfo>()
        // The first lambda receives the list on success; the second handles failure and is
        // ignored. This account is expected to have exactly two connections.
        vm.loadConnections({ list = it }, {})
        assertTrue(awaitUntil { list.size == 2 })
        val other = list.first { it.customerCode != "OCN-0012" }
        vm.switchConnection(other.id!!)
        assertTrue(awaitUntil { vm.profile?.customerCode == other.customerCode })
    }

    @Test
    fun signOutClearsTheSessionAndTheAccount() {
        vm.signOut()
        assertTrue(awaitUntil { vm.auth == AuthState.SignedOut })
        assertEquals(null, runBlocking { SessionStore(app).token() })
        // Clearing the snapshot is asynchronous as well, so this polls for up to 3 seconds.
        assertTrue(awaitUntil(3000) { SnapshotStore.load(app)?.summary == null })
    }

    @Test
    fun aComplaintWithAVoiceNoteIsFiledAndItsNoteServedBack() {
        val recorder = VoiceRecorder(app)
        val file = recorder.start()
        // Records about 1.2 seconds of real time, so stop returns a duration and the file has
        // content.
        Thread.sleep(1200)
        val seconds = recorder.stop()
        assertTrue(file.length() > 0)
        vm.submitComplaint("Internet", "Drops at night", "", file, seconds)
        assertTrue(awaitUntil { vm.complaints.any { it.subject == "Drops at night" } })
        val filed = vm.complaints.first { it.subject == "Drops at night" }
        assertNotNull(filed.id)
        var played = false
        // Only checks that the callback runs for the filed complaint's voice note.
        vm.playVoiceNote(app, filed.id!!) { played = true }
        assertTrue(awaitUntil { played })
    }
}
