/*
 * Adapts the plan screen's callbacks to PlanList and returns them as a composable lambda with no
 * scope.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.data.CatalogueArea
import com.evnoto.billing.data.PublicPlan

/**
 * onApply is passed by position as PlanList's second argument, while onChoose and onTrack are
 * forwarded under the names onAreaSelected and onTabRequested.
 */
fun PlanScreenUpdateContent(
    vm: AppViewModel,
    onApply: (String?) -> Unit,
    onChoose: (CatalogueArea, PublicPlan) -> Unit,
    onSpeedTest: () -> Unit,
    onTrack: () -> Unit,
    onCustomerLogin: () -> Unit,
): @Composable () -> Unit = {
    PlanList(
        vm = vm, onApply,
        onAreaSelected = onChoose,
        onSpeedTest = onSpeedTest,
        onTabRequested = onTrack,
        onCustomerLogin = onCustomerLogin,
    )
}
