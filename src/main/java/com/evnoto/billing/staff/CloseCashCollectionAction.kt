/*
 * Clears the selected staff screen on every call; calling it a second time changes nothing.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

/**
 * Writes null, so readers of this state must handle the empty case.
 */
internal class CloseCashCollectionAction(private val screen: MutableState<StaffScreen?>) : () -> Unit {
    override fun invoke() {
        screen.value = null
    }
}
