package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.data.PublicPlan

/**
 * onApply is passed by position, so it relies on being PlanList's second parameter.
 */
fun PlanScreenUpdateContent(
    vm: AppViewModel,
    onApply: (PublicPlan) -> Unit,
    onChoose: (PublicPlan, String?) -> Unit,
    onSpeedTest: () -> Unit,
    onTrack: () -> Unit,
    onCustomerLogin: () -> Unit,
): @Composable () -> Unit = {
    PlanList(
        vm = vm, onApply,
        onChoose = onChoose,
        onSpeedTest = onSpeedTest,
        onTrack = onTrack,
        onCustomerLogin = onCustomerLogin,
    )
}
