/*
 * Renders the body of the tabbed billing scaffold, picking a screen by the selected tab and
 * animating between screens. Screen callbacks write into state holders owned by the caller: tab
 * switches screens, showPay and showComplaint open dialogs, complaintPrefill seeds the complaint
 * form, and uploadFor records the challan that a picked image belongs to. Of these, only tab.value
 * is read here.
 */
package com.evnoto.billing

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.evnoto.billing.ui.screens.ComplaintsScreen
import com.evnoto.billing.ui.screens.SpeedTestScreen
import com.evnoto.billing.ui.screens.DashboardScreen
import app.billing.compat.ProfileScreen

/**
 * Scaffold body: animates between the screens of the selected tab,
 * each filling the area inside the scaffold padding.
 */
@Composable
internal fun TabScaffoldContent(
    padding: PaddingValues,
    tab: MutableState<BillingTab>,
    vm: AppViewModel,
    showPay: MutableState<Boolean>,
    complaintPrefill: MutableState<ComplaintPrefill?>,
    showComplaint: MutableState<Boolean>,
    callOcean: () -> Unit,
    picker: ManagedActivityResultLauncher<String, *>,
    uploadFor: MutableState<String?>,
) {
    // Keyed on tab.value, so each tab change runs TabContentTransitionSpec, and the padding on the
    // container keeps every screen inside the scaffold insets.
    AnimatedContent(
        targetState = tab.value,
        modifier = Modifier
            .padding(padding)
            .fillMaxSize(),
        transitionSpec = TabContentTransitionSpec,
        label = "tabs",
    ) { current ->
        Box(Modifier.fillMaxSize()) {
            // Any BillingTab value not listed below shows an empty Box.
            when (current) {
                // uploadFor is set before the image picker launches, so the challan id is already
                // stored when a picked image comes back. It is null when vm.openChallan is null.
                // Follow-ups lead to the Bills tab.
                BillingTab.Home -> DashboardScreen(
                    vm = vm,
                    onPayNow = { showPay.value = true },
                    onUploadChallan = {
                        uploadFor.value = vm.openChallan?.id
                        picker.launch("image/*")
                    },
                    onShowComplaints = { tab.value = BillingTab.Complaints },
                    onShowSpeed      = { tab.value = BillingTab.Speed },
                    onShowFollowUps  = { tab.value = BillingTab.Bills },
                )
                // The prefill is cleared first, so a form opened here carries no values from an
                // earlier speed-test report.
                BillingTab.Complaints -> ComplaintsScreen(vm = vm, onNew = {
                    complaintPrefill.value = null
                    showComplaint.value = true
                }, onCallOcean = callOcean)
                // planSpeedMbps is null whenever vm.profile is null. A report stores the measured
                // figures in the prefill before the form opens.
                BillingTab.Speed -> SpeedTestScreen(
                    vm = vm,
                    planSpeedMbps = vm.profile?.planSpeedMbps,
                    onReport = { payload ->
                        complaintPrefill.value = ComplaintPrefill(
                            category = payload.category,
                            defaultDescription = payload.prefillText,
                            measuredDownloadMbps = payload.downloadMbps,
                            measuredUploadMbps = payload.uploadMbps,
                            measuredLatencyMs = payload.pingMs,
                        )
                        showComplaint.value = true
                    },
                )
                BillingTab.Bills -> BillsScreen(vm = vm)
                // ProfileScreen is imported from app.billing.compat, not from the ui.screens
                // package.
                BillingTab.Profile -> ProfileScreen(vm = vm)
                else -> {}
            }
        }
    }
}
