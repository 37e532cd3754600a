package com.evnoto.billing.staff

import com.evnoto.billing.data.toUserMessage

/** Approve a verification with the given amount. */
internal suspend fun StaffViewModel.approvePaymentAction(id: String, amount: Double, onDone: () -> Unit) {
    // Busy is always cleared in finally, and the receipts and today's data reload whether or not approval
    // succeeded.
    setBusy(true)
    try {
        callAuthed { r -> ApproveAmount(api, id, amount, r) }
        messageChannel.send("Payment approved")
        onDone()
    } catch (e: Exception) {
        messageChannel.send(toUserMessage(e))
    } finally { setBusy(false); loadPayments(); loadToday() }
}
