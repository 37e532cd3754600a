/*
 * Calls StaffViewModel directly, with no UI, against StandInServer. Each test signs a staff
 * account in through StaffApi, stores the token in Auth.token and builds a fresh StaffViewModel.
 * It then acts as a customer through OceanApi to create challans, receipts and complaints, and
 * checks the result from both sides. The view model's loads run asynchronously, so its lists and
 * figures are polled with awaitUntil, while its suspend functions are called inside runBlocking.
 * Screen helpers such as SubmitReasonAction, SearchResultsLoader and CreateCustomerAction are
 * invoked directly, with mutableStateOf holders standing in for screen state.
 */
package com.evnoto.billing.staff

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.evnoto.billing.StandInServer
import com.evnoto.billing.awaitUntil
import com.evnoto.billing.data.Auth
import com.evnoto.billing.data.LiveHub
import com.evnoto.billing.data.OceanApi
import com.evnoto.billing.data.StaffApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The staff console's jobs through StaffViewModel, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StaffTest {
    init {
        // Reading baseUrl forces the StandInServer object to initialise before the API clients
        // below are created.
        StandInServer.baseUrl
    }

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val customerApi = OceanApi.create()

    @After
    fun settle() {
        // A condition that never holds makes awaitUntil wait the full 1000 ms, letting pending
        // requests finish before the stream stops.
        awaitUntil(1000) { false }
        LiveHub.stop()
    }

    private fun staff(email: String, password: String): StaffViewModel {
        // Auth.token is set before the view model is built, because the view model loads its home
        // figures without an explicit call, as homeFiguresComeFromTheData relies on.
        Auth.token = "Bearer " + runBlocking { StaffApi.create().login(mapOf("email" to email, "password" to password)) }.data!!.accessToken
        return StaffViewModel(app)
    }

    /** A customer makes a one-month challan and sends a receipt for it; returns the challan id. */
    private fun customerSendsReceipt(): String = runBlocking {
        val token = "Bearer " + customerApi.login(mapOf("customerCode" to "OCN-0021", "password" to "river123")).data!!.accessToken
        val challan = customerApi.createChallan(token, mapOf("months" to 1)).data!!
        val part = MultipartBody.Part.createFormData("receipt", "receipt.jpg", ByteArray(32).toRequestBody("image/jpeg".toMediaType()))
        customerApi.uploadReceipt(token, challan.id!!, part)
        challan.id!!
    }

    /** The receipt for [challanId] as the staff's pending list shows it. */
    private fun pendingReceipt(vm: StaffViewModel, challanId: String): com.evnoto.billing.data.Submission {
        // The list is reloaded and then polled. Because the assert requires the receipt to be
        // present, the first() call below never throws.
        vm.loadPayments()
        assertTrue(awaitUntil { vm.payments.orEmpty().any { it.challanId == challanId } })
        return vm.payments!!.first { it.challanId == challanId }
    }

    private fun challanStatus(id: String): String? = runBlocking {
        // Logs in again on every call, so the status is read as the customer sees it.
        val token = "Bearer " + customerApi.login(mapOf("customerCode" to "OCN-0021", "password" to "river123")).data!!.accessToken
        customerApi.challans(token).data!!.first { it.id == id }.status
    }

    @Test
    fun anAdminApprovesAReceiptAndTheListAndLedgerFollow() {
        val vm = staff("admin@billing.test", "admin123")
        assertTrue(vm.isAdmin)
        val challanId = customerSendsReceipt()
        val submission = pendingReceipt(vm, challanId)
        var done = false
        // The full challan total is approved, after which the challan must be PAID.
        vm.approvePayment(submission.id!!, submission.challan!!.totalAmount!!.toDouble()) { done = true }
        assertTrue(awaitUntil { done })
        // An approved receipt drops out of the pending list.
        assertTrue(awaitUntil { vm.payments.orEmpty().none { it.id == submission.id } })
        assertEquals("PAID", challanStatus(challanId))
    }

    @Test
    fun aRejectionNeedsAReasonAndThenReachesTheCustomer() {
        val vm = staff("admin@billing.test", "admin123")
        val challanId = customerSendsReceipt()
        val submission = pendingReceipt(vm, challanId)
        var dismissed = false
        // The reason holds only spaces, so it is treated as blank and refused.
        val reason = mutableStateOf("   ")
        // The trailing () invokes the action, which reads the reason at call time.
        SubmitReasonAction(reason, vm, submission.id!!) { dismissed = true }()
        // The refusal arrives as a message on vm.messages, read with a 5 s limit, and the dialog
        // stays open.
        assertEquals("Write the reason first.", runBlocking { withTimeout(5000) { vm.messages.first() } })
        assertFalse(dismissed)
        reason.value = "The amount is unreadable"
        SubmitReasonAction(reason, vm, submission.id!!) { dismissed = true }()
        assertTrue(awaitUntil { dismissed })
        assertEquals("REJECTED", challanStatus(challanId))
    }

    @Test
    fun staffWhoAreNotAdminsCannotApprove() {
        val vm = staff("staff@billing.test", "staff123")
        assertFalse(vm.isAdmin)
        val challanId = customerSendsReceipt()
        val submission = pendingReceipt(vm, challanId)
        var done = false
        // Called from a non-admin account; done must stay false for 3 s, and the challan remains
        // PENDING_APPROVAL on the server.
        vm.approvePayment(submission.id!!, 1500.0) { done = true }
        awaitUntil(3000) { done }
        assertFalse(done)
        assertEquals("PENDING_APPROVAL", challanStatus(challanId))
    }

    @Test
    fun aComplaintIsOpenedAnsweredAndHandedBack() {
        val vm = staff("admin@billing.test", "admin123")
        val filed = runBlocking {
            val token = "Bearer " + customerApi.login(mapOf("customerCode" to "OCN-0030", "password" to "late1234")).data!!.accessToken
            customerApi.createComplaint(token, mapOf("category" to "Billing", "subject" to "Wrong amount", "description" to "Charged twice")).data!!
        }
        vm.loadComplaints()
        assertTrue(awaitUntil { vm.complaints.orEmpty().any { it.id == filed.id } })
        // Opening a complaint moves it to IN_PROGRESS.
        val opened = runBlocking { vm.openComplaint(filed.id!!) }!!
        assertEquals("IN_PROGRESS", opened.status)
        assertTrue(runBlocking { vm.updateStatus(filed.id!!, "RESOLVED", "Refund issued") }.isSuccess)
        // A 64-byte temporary file holds the bytes 0 to 63 as the recording.
        val recording = java.io.File.createTempFile("reply", ".m4a").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // The 4 is the reply length in seconds, which the customer later sees. The reply consumes
        // the file, which must no longer exist afterwards.
        val replied = runBlocking { vm.reply(filed.id!!, recording, 4) }.getOrThrow()
        assertEquals(1, replied.voiceReplies.orEmpty().size)
        assertTrue(!recording.exists())
        val seen = runBlocking {
            val token = "Bearer " + customerApi.login(mapOf("customerCode" to "OCN-0030", "password" to "late1234")).data!!.accessToken
            customerApi.complaints(token).data!!.first { it.id == filed.id }
        }
        assertEquals("RESOLVED", seen.status)
        assertEquals("Refund issued", seen.adminNotes)
        assertEquals(4, seen.voiceReplies.orEmpty().single().seconds)
        var closed = false
        vm.handBack(filed.id!!) { closed = true }
        assertTrue(awaitUntil { closed })
    }

    @Test
    fun aRejectedComplaintIsListedUnderRejectedAndTheCustomerSeesTheNote() {
        val vm = staff("admin@billing.test", "admin123")
        val token = "Bearer " + runBlocking { customerApi.login(mapOf("customerCode" to "OCN-0021", "password" to "river123")) }.data!!.accessToken
        val filed = runBlocking { customerApi.createComplaint(token, mapOf("category" to "Other", "subject" to "Move my dish", "description" to "To the roof")) }.data!!
        assertTrue(runBlocking { vm.updateStatus(filed.id!!, "REJECTED", "We don't move dishes") }.isSuccess)
        // Only the REJECTED list is loaded, and the new complaint must be in it.
        vm.filterComplaints("REJECTED")
        assertTrue(awaitUntil { vm.complaints.orEmpty().any { it.id == filed.id } })
        val seen = runBlocking { customerApi.complaints(token) }.data!!.first { it.id == filed.id }
        assertEquals("REJECTED", seen.status)
        assertEquals("We don't move dishes", seen.adminNotes)
    }

    @Test
    fun homeFiguresComeFromTheData() {
        val vm = staff("admin@billing.test", "admin123")
        // Neither stats nor today is loaded explicitly; both come from the view model's own
        // start-up loading.
        assertTrue(awaitUntil { vm.stats != null && vm.today != null })
        val before = vm.stats!!
        customerSendsReceipt()
        vm.loadToday()
        // A null pending count is read as 0, and the new receipt must raise it above the earlier
        // figure.
        assertTrue(awaitUntil { (vm.stats?.pendingPayments ?: 0) > (before.pendingPayments ?: 0) })
    }

    @Test
    fun customersAreFoundOpenedWithTheirConnections() {
        val vm = staff("admin@billing.test", "admin123")
        vm.searchCustomers("Ahmed", true)
        assertTrue(awaitUntil { vm.customers.orEmpty().any { it.customerCode == "OCN-0012" } })
        val ahmed = vm.customers!!.first { it.customerCode == "OCN-0012" }
        assertEquals("OCN-0012", runBlocking { vm.fetchCustomer(ahmed.id!!) }?.customerCode)
        // The seeded customer has two connections.
        assertEquals(2, runBlocking { vm.fetchConnections(ahmed.id!!) }.size)
        val matches = mutableStateOf(emptyList<com.evnoto.billing.data.StaffCustomer>())
        // The loader writes the search results into matches, and exactly one customer must be
        // found.
        runBlocking { SearchResultsLoader(vm, mutableStateOf("Fatima"), matches).run() }
        assertEquals(listOf("OCN-0021"), matches.value.map { it.customerCode })
    }

    @Test
    fun cashIsRecordedAndTheAdvanceKept() {
        val vm = staff("admin@billing.test", "admin123")
        vm.searchCustomers("OCN-0021", true)
        assertTrue(awaitUntil { vm.customers.orEmpty().any { it.customerCode == "OCN-0021" } })
        val id = vm.customers!!.first { it.customerCode == "OCN-0021" }.id!!
        // 20000 is collected in cash. Whatever exceeds the dues must be kept as remaining credit.
        val receipt = runBlocking { vm.collectCash(id, 20000.0, "Paid at the office") }!!
        assertEquals(20000.0, receipt.confirmedAmount!!, 0.01)
        assertTrue((receipt.remainingCredit?.toDouble() ?: 0.0) > 0)
    }

    @Test
    fun addCustomerChecksItsFieldsThenCreatesTheCustomerAndAConnection() {
        val vm = staff("admin@billing.test", "admin123")
        val name = mutableStateOf("Sana Iqbal")
        // "42101-98765" has only 10 digits, so the first create() stops at the CNIC check.
        val cnic = mutableStateOf("42101-98765")
        val phone = mutableStateOf("03215556667")
        val conns = mutableStateOf(listOf(ConnectionDraft("area-north", "plan-nt-10", "")))
        val password = mutableStateOf("")
        val error = mutableStateOf<String?>(null)
        val created = mutableStateOf<com.evnoto.billing.data.CreatedCustomer?>(null)
        val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main)
        // The Main-dispatcher scope runs the action's server call. The action reports a validation
        // error through error and a success through created.
        val create = CreateCustomerAction(scope, name, cnic, phone, conns, password, error, mutableStateOf("Street 9"), vm, created)
        create()
        assertEquals("Enter the full 13-digit CNIC.", error.value)
        // 13 digits now pass the CNIC check, but the 3-character password fails the rule of at
        // least 6 characters.
        cnic.value = "42101-9876543-1"
        password.value = "abc"
        create()
        assertEquals("The password needs at least 6 characters.", error.value)
        // An empty password passes validation, and the server then returns a temporary password.
        password.value = ""
        create()
        assertEquals(null, error.value)
        assertTrue(awaitUntil { created.value != null })
        val customer = created.value!!.customer!!
        assertTrue(created.value!!.temporaryPassword.orEmpty().isNotBlank())
        // The stored CNIC is compared by its digits only, so any dashes in it do not matter.
        assertEquals("4210198765431", customer.cnic?.filter { it.isDigit() })
        // A second connection is added in another area, making two in all.
        val withSecond = runBlocking { vm.addConnection(customer.id!!, mapOf("areaId" to "area-river", "planId" to "plan-rs-8")) }
        assertTrue(withSecond != null)
        assertEquals(2, runBlocking { vm.fetchConnections(customer.id!!) }.size)
    }
}
