/*
 * Each call returns a new mutable tab state starting at Home, shared with no other caller.
 */
package com.evnoto.billing

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object HomeTabProvider : () -> MutableState<BillingTab> {

    override fun invoke(): androidx.compose.runtime.MutableState<com.evnoto.billing.BillingTab> {
        return mutableStateOf(BillingTab.Home)
    }
}
