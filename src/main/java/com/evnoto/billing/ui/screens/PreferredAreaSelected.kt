package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState

/** Callback that updates the preferred service area and leads to Apply. */
internal class PreferredAreaSelected(
    private val preferredAreaId: MutableState<String?>,
    private val step: MutableState<ScreenState>,
    private val tab: MutableState<SetupTab>,
) : (String?) -> Unit {
    override fun invoke(value: String?) {
        // A null selection keeps the previous area but still moves to Ready and the Apply tab.
        if (value != null) preferredAreaId.value = value
        step.value = PackagesState.INSTANCE
        tab.value = SetupTab.Apply
    }
}
