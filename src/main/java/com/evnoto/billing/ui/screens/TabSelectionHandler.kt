package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState

/** Selects a setup tab; reselecting Apply resets its step. */
class TabSelectionHandler(
    private val tab: MutableState<SetupTab>,
    private val step: MutableState<ScreenState>,
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        // The index follows SetupTab declaration order, and an index out of range throws.
        val next = SetupTab.values()[index]
        // Changing to another tab keeps that tab's step as it was.
        if (next == tab.value && next == SetupTab.Apply) step.value = PackagesState.INSTANCE
        tab.value = next
    }
}
