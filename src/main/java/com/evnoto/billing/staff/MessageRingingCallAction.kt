/*
 * Click handler holding one ringing call; each invocation asks CallManager to open messaging for
 * it.
 */
package com.evnoto.billing.staff

import com.evnoto.billing.call.CallManager
import com.evnoto.billing.call.RingingCall

class MessageRingingCallAction(private val r: RingingCall) : () -> Unit {
    override fun invoke() {
        // Messages by the ringing call's id, not a complaint field.
        CallManager.message(r.id)
    }
}
