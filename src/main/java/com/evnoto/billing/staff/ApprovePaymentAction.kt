package com.evnoto.billing.staff

import com.evnoto.billing.data.toUserMessage

/** Approve a verification with the given amount. */
private suspend fun StaffViewModel.approvePaymentAction(id: String, amount: Double, onDone: () -> Unit) {
    // Busy is always cleared in finally, and calls and today's data reload whether or not approval
    // succeeded.
    setBusy(true)
    try {
        callAuthed { r -> api.approve(r, id, amount) }
        messageChannel.send("Payment approved")
        onDone()
    } catch (e: Exception) {
        messageChannel.send(toUserMessage(e))
    } finally { setBusy(false); loadCalls(); loadToday() }
}
