/*
 * Fills the padded area with the body of the selected staff tab. Each tab's content function gets
 * the view model and callbacks that write the shared screen and tab states. Callbacks set screen
 * to values such as BLANK, COMPLAINT_DETAIL or SUBSCRIPTION_PICKER, or back to null. Among these
 * tabs, only the customers tab gets a callback that changes tab itself.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.evnoto.billing.staff.StaffTabsContentScreen as StaffScreens
import com.evnoto.billing.staff.StaffTabsContentTab as StaffTab

@Composable
fun StaffTabsContent(
    vm: StaffViewModel,
    screen: MutableState<StaffScreens?>,
    tab: MutableState<StaffTab>,
    callCustomer: (id: String, name: String, code: String) -> Unit,
    pad: PaddingValues,
) {
    // The caller's padding is applied before fillMaxSize, so the content fills only the space left
    // inside it.
    Box(Modifier.padding(pad).fillMaxSize()) {
        when (tab.value) {
            // The callbacks are, in order: clear screen, open BLANK, and switch to the given tab.
            StaffTab.CUSTOMERS -> showCustomersTab(vm, { screen.value = null }, { screen.value = StaffScreens.BLANK }, { tab.value = it })
            StaffTab.COMPLAINTS -> showComplaintList(vm, callCustomer) { screen.value = StaffScreens.COMPLAINT_DETAIL }
            StaffTab.CALL -> showCallPanel(vm, callCustomer)
            StaffTab.SUBMISSIONS -> showSubmissionList(vm)
            // The status tab can set any screen or go straight to SUBSCRIPTION_PICKER.
            StaffTab.STATUS -> showHomeTab(vm, { screen.value = it }, { screen.value = StaffScreens.SUBSCRIPTION_PICKER })
        }
    }
}
