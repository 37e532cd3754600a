/*
 * Resets the shared StaffScreen state to null when invoked.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

class ClearScreenAction(private val screen: MutableState<StaffScreen?>) : (() -> Unit) {
    override fun invoke() { screen.value = null }
}
