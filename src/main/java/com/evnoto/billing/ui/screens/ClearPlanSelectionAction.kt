/*
 * Clears a shared plan-id state to null when run, so readers of it recompose.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState

class ClearPlanSelectionAction(
    private val planId: MutableState<String?>,
) : () -> Unit {

    override fun invoke() {
        planId.value = null
    }
}
