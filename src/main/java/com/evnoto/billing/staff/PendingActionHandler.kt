/*
 * Handles a permission result. If granted, it runs the pending action; if denied during an
 * incoming call, it declines that call.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState
import com.evnoto.billing.call.CallManager
import com.evnoto.billing.call.CallPhase
import com.evnoto.billing.call.CallState

class PendingActionHandler(val pending: MutableState<(() -> Unit)?>, val call: MutableState<CallState>) :
    Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        if (granted) pending.value?.invoke() else {
            if (call.value.phase == CallPhase.Incoming) CallManager.decline()
        }
        // pending is cleared on both paths, so a stored action cannot run again on a later result.
        pending.value = null
    }
}
