/*
 * Resets the setup flow, sending the step back to the packages state and the selected tab to
 * Track.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState

internal class ResetStepAndTab(
    private val step: MutableState<ScreenState>,
    private val tab: MutableState<SetupTab>,
) : () -> Unit {
    override operator fun invoke() {
        step.value = PackagesState.INSTANCE
        tab.value = SetupTab.Track
    }
}
