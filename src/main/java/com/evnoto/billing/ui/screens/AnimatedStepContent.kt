/*
 * Returns the content lambda for an animated step switcher, mapping each ScreenState to a screen:
 * the area picker, the connection request form, or the request-received screen. Callbacks are
 * handler objects holding the shared step and tab states, and each is remembered so it is rebuilt
 * only when those state holders change.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.evnoto.billing.AppViewModel

internal fun AnimatedStepContent(
    vm: AppViewModel,
    step: MutableState<ScreenState>,
    tab: MutableState<SetupTab>,
    preferredAreaId: MutableState<String?>,
): @Composable AnimatedContentScope.(ScreenState) -> Unit = { s ->
    when (s) {
        // The packages step is matched by equality against its single instance, while form and
        // submitted steps are matched by type and read their data from s.
        PackagesState.INSTANCE -> AreaPicker(
            vm = vm,
            preferredAreaId = preferredAreaId.value,
            onDone = remember(step) { OpenRequestFormAction(step) },
        )
        is FormState -> ConnectionRequestForm(
            vm = vm,
            preselectAreaId = s.area,
            preselectPlanId = s.plan,
            onDone = remember(step) { RequestInfoHandler(step) },
        )
        is SubmittedState -> RequestReceivedScreen(
            req = s.request,
            onTrack = remember(step, tab) { ResetStepAndTab(step, tab) },
            onHome = remember(step, tab) { ResetToHomeAction(step, tab) },
        )
        else -> {}
    }
}
