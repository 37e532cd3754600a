package com.evnoto.billing.staff

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.test.core.app.ApplicationProvider
import com.evnoto.billing.TestServer
import com.evnoto.billing.data.Auth
import com.evnoto.billing.data.StaffApi
import com.evnoto.billing.settle
import com.evnoto.billing.ui.theme.OceanTheme
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZzStaffSmokeTest {
    init { TestServer.baseUrl }
    @get:Rule val rule = createComposeRule()
    private fun shown(t: String) = rule.onAllNodesWithText(t, substring = true).fetchSemanticsNodes().isNotEmpty()
    private fun dump() = println("TEXTS: " +
        rule.onAllNodes(androidx.compose.ui.test.hasText("", substring = true)).fetchSemanticsNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }.take(80))

    @Test
    fun staffFlows() {
        val tok = runBlocking { StaffApi.create().login(mapOf("email" to "admin@billing.test", "password" to "admin123")).data!!.accessToken }
        Auth.token = "Bearer $tok"
        val vm = StaffViewModel(ApplicationProvider.getApplicationContext<Application>())
        val out = mutableListOf<String?>()
        rule.setContent { OceanTheme { StaffConsoleContent(vm) { out += it } } }
        rule.settle(4000) { shown("Collected today") && vm.today != null }
        dump()
        assertTrue(shown("Collected today"))
        rule.onAllNodesWithText("Complaints waiting").onFirst().performClick(); rule.settle(3000) { vm.complaints != null }
        dump()
        val c = vm.complaints?.firstOrNull()
        println("complaints=" + vm.complaints?.size)
        if (c != null) { rule.onAllNodesWithText(c.ticketNumber ?: "x").onFirst().performClick(); rule.settle(3000); dump()
          println("DIRECT open=" + runBlocking { runCatching { vm.fetchComplaint(c.id!!) } })
          println("STATES " + vm.complaints?.map { it.status + "/" + it.assignedToId })
          rule.onAllNodesWithText("Resolved").onLast().performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick); rule.settle(2000); dump(); println("STATES2 " + vm.complaints?.map { it.status + "/" + it.assignedToId })
          rule.onAllNodesWithText("Hand back to the team").onFirst().performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick); rule.settle(2000); dump(); println("STATES3 " + vm.complaints?.map { it.status + "/" + it.assignedToId }) }
        rule.onAllNodesWithText("Payments").onFirst().performClick(); rule.settle(3000) { vm.payments != null }
        dump(); println("payments=" + vm.payments?.size)
        val s = vm.payments?.firstOrNull()
        if (s != null) {
            rule.onAllNodesWithText(s.challan?.customer?.fullName ?: "Customer").onFirst().performClick(); rule.settle(2000); dump()
            rule.onAllNodesWithText("Reject").onFirst().performClick(); rule.settle(500)
            rule.onAllNodesWithText("Reject payment").onFirst().performClick(); rule.settle(1000); dump()
            rule.onAllNodesWithText("Cancel").onFirst().performClick(); rule.settle(500)
            rule.onAllNodesWithText("Approve payment").onFirst().performClick(); rule.settle(3000); dump(); println("payments after=" + vm.payments?.size)
        }
        println("DONE")
    }
}
