/*
 * Closes a dialog by setting the shared state that holds it to null.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

class CloseDialogAction(private val openState: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        openState.value = null
    }
}
