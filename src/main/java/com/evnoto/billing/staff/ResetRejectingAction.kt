/*
 * Callback that clears the rejecting flag by setting the shared state to false.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

class ResetRejectingAction(private val rejecting: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        rejecting.value = false
    }
}
