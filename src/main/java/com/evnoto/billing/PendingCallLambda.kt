/*
 * Handles a grant result. A grant runs the pending action, and a refusal during an incoming call
 * declines it. Pending is cleared either way, so an action fires at most once.
 */
package com.evnoto.billing

import androidx.compose.runtime.MutableState
import com.evnoto.billing.call.CallController
import com.evnoto.billing.call.CallPhase
import com.evnoto.billing.call.CallState

internal class PendingCallLambda(
    private val call: CallState,
    private val pending: MutableState<(() -> Unit)?>,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) pending.value?.invoke() else if (call.phase == CallPhase.Incoming) CallController.decline()
        pending.value = null
    }
}
