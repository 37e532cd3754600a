package com.evnoto.billing

import androidx.compose.runtime.MutableState as ComposeState

/**
 * Returns an action that switches the selected tab back to Home.
 */
private fun SelectHomeTabAction(tab: ComposeState<BillingTab>): () -> Unit = {
    tab.value = BillingTab.Home
}
