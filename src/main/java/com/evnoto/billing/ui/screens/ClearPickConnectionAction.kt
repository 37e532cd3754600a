/*
 * Sets a shared boolean state to false when run, so any composable reading it recomposes.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState

class ClearPickConnectionAction(
    private val pickConnection: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        pickConnection.value = false
    }
}
