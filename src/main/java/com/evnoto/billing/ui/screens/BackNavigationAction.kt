/*
 * Click action for going back: inside a sub-step it resets step to PackagesState.INSTANCE,
 * otherwise it switches tab to SetupTab.Home.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0

internal class BackNavigationAction(
    private val inSubStep: Boolean,
    private val step: MutableState<Any?>,
    private val tab: MutableState<SetupTab>,
) : Function0<Unit> {
    override fun invoke() {
        if (inSubStep) step.value = PackagesState.INSTANCE else tab.value = SetupTab.Home
    }
}
