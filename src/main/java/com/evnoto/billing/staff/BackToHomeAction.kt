package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

class BackToHomeAction(
    private val screen: MutableState<StaffScreen?>,
    private val tab: MutableState<StaffTab>
) : () -> Unit
{
    // Back press: close the open screen, otherwise return to the Home tab.
    override fun invoke() {
        // Closing an open screen wins; the tab changes only when none is open.
        if (screen.value != null) screen.value = null else tab.value = StaffTab.Home
    }
}
