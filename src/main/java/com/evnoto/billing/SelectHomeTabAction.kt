package com.evnoto.billing

import androidx.compose.runtime.MutableState

/**
 * Returns an action that switches the selected tab back to Home.
 */
private fun SelectHomeTabAction(tab: MutableState<BillingTab>): () -> Unit = {
    tab.value = BillingTab.Home
}
