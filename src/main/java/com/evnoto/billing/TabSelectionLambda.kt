/*
 * Maps an index to BillingTab.values() order. An out-of-range index throws.
 */
package com.evnoto.billing

import androidx.compose.runtime.MutableState

private class TabSelectionLambda(private val tab: MutableState<BillingTab>) : (Int) -> Unit {
    override fun invoke(idx: Int) { tab.value = BillingTab.values()[idx] }
}
