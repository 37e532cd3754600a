/*
 * A click handler that resets the shared chosen state to null.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState

class ClearChosenAction(
    private val chosen: MutableState<Any?>
) : () -> Unit {
    override fun invoke() {
        chosen.value = null
    }
}
