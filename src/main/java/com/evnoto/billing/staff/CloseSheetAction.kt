/*
 * Closes a sheet by setting the shared state that holds it to null.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

class CloseSheetAction(private val openState: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        openState.value = null
    }
}
