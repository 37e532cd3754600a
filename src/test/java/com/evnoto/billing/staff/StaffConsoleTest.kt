/*
 * Exercises the staff console inside MainActivity. Each test signs in through the activity's own
 * view model, then works the menu, tabs, search field and Refresh button through the Compose tree
 * and checks what text appears. The init block clears the stored session and Auth.token before the
 * rule launches the activity, so every test opens signed out and openAs alone decides the role.
 * Two tests send a receipt from a customer account through OceanApi and expect it in the Payments
 * list. In the first it arrives from the live stream. In the second LiveHub is stopped, so it
 * appears only after Refresh.
 */
package com.evnoto.billing.staff

import android.app.Application
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.evnoto.billing.MainActivity
import com.evnoto.billing.StandInServer
import com.evnoto.billing.data.LiveHub
import com.evnoto.billing.data.OceanApi
import com.evnoto.billing.data.StaffApi
import com.evnoto.billing.settle
import com.evnoto.billing.update.UpdateState
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The staff console as a restored staff session opens it: the menu by role, and lists that follow the live stream. */
@RunWith(RobolectricTestRunner::class)
class StaffConsoleTest {
    init {
        StandInServer.baseUrl
        // Each test starts signed out, as after a sign-out.
        runBlocking { com.evnoto.billing.data.SessionStore(ApplicationProvider.getApplicationContext<Application>()).clear() }
        com.evnoto.billing.data.Auth.token = ""
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stopLive() = LiveHub.stop()

    /**
     * The match is on the whole node text, not a substring.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Signs in through the app's own staff sign-in; the console opens. */
    private fun openAs(email: String, password: String) {
        UpdateState.laterAt = System.currentTimeMillis()
        rule.settle { shown("Staff") }
        // runBlocking waits for the sign-in call itself to return; the console appearing is
        // awaited separately below.
        runBlocking { rule.activity.viewModel.signInStaff(email, password) }
        rule.settle { shown("Payments") }
    }

    private fun openMenu() {
        // first() is used because more than one node may carry the "More" description.
        rule.onAllNodesWithContentDescription("More").onFirst().performClick()
        rule.settle(600)
    }

    @Test
    fun theMenuOffersResetToAdminsOnlyAndCloseReturnsHome() {
        openAs("admin@billing.test", "admin123")
        openMenu()
        rule.onAllNodesWithText("Reset").onFirst().performClick()
        rule.settle(600)
        // The cash payment screen hides the tabs.
        assertFalse(shown("Payments"))
        openMenu()
        rule.onAllNodesWithText("Close").onFirst().performClick()
        rule.settle(600)
        assertTrue(shown("Payments"))
        // Close belongs to the open menu or screen, so its absence confirms the console went back
        // home.
        assertFalse(shown("Close"))
    }

    @Test
    fun staffWhoAreNotAdminsSeeNoReset() {
        openAs("staff@billing.test", "staff123")
        openMenu()
        assertFalse(shown("Reset"))
        assertTrue(shown("Close"))
    }

    @Test
    fun aCustomerOnACustomRateIsListedWithoutAPlan() {
        // Creates a customer through the admin API with a monthly bill amount and no plan id,
        // before the UI opens.
        val staffApi = StaffApi.create()
        val token = "Bearer " + runBlocking { staffApi.login(mapOf("email" to "admin@billing.test", "password" to "admin123")) }.data!!.accessToken
        val body = mapOf("fullName" to "Bilal Khan", "cnic" to "4210111122233", "phoneNumber" to "03001112223", "areaId" to "area-north", "monthlyBillAmount" to 3000.0)
        val code = runBlocking { staffApi.createCustomer(token, body) }.data!!.customer!!.customerCode!!
        openAs("admin@billing.test", "admin123")
        rule.onAllNodesWithText("Customers").onFirst().performClick()
        rule.settle(1000)
        rule.onAllNodesWithText("Search customers").onFirst().performTextInput(code)
        // The search result row combines the customer code with the area name, so waiting for that
        // exact text proves the new customer was found.
        rule.settle { shown("$code · North Town") }
        assertTrue(shown("$code · North Town"))
    }

    /**
     * As a customer, logs in, creates a one-month challan and uploads a 16-byte body as its
     * receipt. It returns the challan number, which the Payments list shows inside a longer row
     * text, hence the substring matches.
     */
    private fun customerSendsReceipt(): String = runBlocking {
        val api = OceanApi.create()
        val token = "Bearer " + api.login(mapOf("customerCode" to "OCN-0012", "password" to "pass1234")).data!!.accessToken
        val challan = api.createChallan(token, mapOf("months" to 1)).data!!
        api.uploadReceipt(token, challan.id!!, MultipartBody.Part.createFormData("receipt", "r.jpg", ByteArray(16).toRequestBody("image/jpeg".toMediaType())))
        challan.challanNumber!!
    }

    @Test
    fun aReceiptSentMeanwhileShowsUpFromTheLiveStream() {
        openAs("admin@billing.test", "admin123")
        // Waits up to 3000 ms for LiveHub to connect, so the receipt is not sent before the stream
        // is listening.
        rule.settle(3000) { LiveHub.connected.value }
        val number = customerSendsReceipt()
        rule.onAllNodesWithText("Payments").onFirst().performClick()
        rule.settle { rule.onAllNodesWithText(number, substring = true).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(rule.onAllNodesWithText(number, substring = true).fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun refreshLoadsWhatCameInWhileTheStreamWasDown() {
        openAs("admin@billing.test", "admin123")
        // With LiveHub stopped, no live event can bring the new receipt into the list.
        LiveHub.stop()
        val number = customerSendsReceipt()
        rule.onAllNodesWithText("Payments").onFirst().performClick()
        rule.settle(1000)
        // One second later the receipt is still missing, which shows only the Refresh below can
        // load it.
        assertFalse(rule.onAllNodesWithText(number, substring = true).fetchSemanticsNodes().isNotEmpty())
        rule.onAllNodesWithContentDescription("Refresh").onFirst().performClick()
        rule.settle { rule.onAllNodesWithText(number, substring = true).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(rule.onAllNodesWithText(number, substring = true).fetchSemanticsNodes().isNotEmpty())
    }
}
