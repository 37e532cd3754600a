/*
 * Maps each SetupTab value to its screen inside an AnimatedContent. The Plans callbacks and the
 * Apply step content share the preferredAreaId, step and tab holders, so they move the user by
 * writing that state. Tabs that are not matched render nothing.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.evnoto.billing.AppViewModel

fun AnimatedTabContent(
    vm: AppViewModel,
    preferredAreaId: MutableState<String?>,
    step: MutableState<ScreenState>,
    tab: MutableState<SetupTab>,
    onCustomerLogin: () -> Unit
): @Composable AnimatedContentScope.(SetupTab) -> Unit = { current ->
    when (current) {
        // Each callback is remembered against its state holders, so PlanList gets the same
        // instances across recompositions.
        SetupTab.Plans -> PlanList(
            vm = vm,
            onToggle = remember(preferredAreaId, step, tab) { PreferredAreaSelected(preferredAreaId, step, tab) },
            onAreaSelected = remember(preferredAreaId, step, tab) { AreaSelectedAction(preferredAreaId, step, tab) },
            onSpeedTest = remember(tab) { SelectSpeedTabAction(tab) },
            onTabRequested = remember(tab) { TabSelectHandler(tab) },
            onCustomerLogin = onCustomerLogin
        )
        SetupTab.Speed -> SpeedTestScreen(vm, null, null)
        // A nested AnimatedContent keyed by step.value animates between the apply steps.
        SetupTab.Apply -> AnimatedContent(step.value, label = "applySteps", transitionSpec = ContentTransitionSpec,
            content = AnimatedStepContent(vm, step, tab, preferredAreaId))
        SetupTab.Request -> RequestsScreen(vm)
        else -> {}
    }
}
