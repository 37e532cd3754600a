/*
 * Click handler holding one ringing call; each invocation asks CallManager to dial that call.
 */
package com.evnoto.billing.staff

import com.evnoto.billing.call.CallManager
import com.evnoto.billing.call.RingingCall

class DialRingingCallAction(private val r: RingingCall) : () -> Unit {
    override fun invoke() {
        // Dials by the ringing call's id, not a complaint field.
        CallManager.dial(r.id)
    }
}
