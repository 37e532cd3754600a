/*
 * A no-argument callback that sets the shared rejecting flag to true.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

internal class RejectingStartAction(
    private val rejecting: MutableState<Boolean>
) : Function0<Unit> {
    override operator fun invoke() {
        rejecting.value = true
    }
}
