package com.evnoto.billing.staff

import com.evnoto.billing.data.toUserMessage

/**
 * Verify-queue reject action. Reports the outcome (snackbar) and reloads the
 * receipts whether or not the rejection went through.
 */
internal suspend fun StaffViewModel.rejectReceiptAction(id: String, reason: String, onDone: () -> Unit) {
    setBusy(true)
    try {
        callAuthed { r -> RejectReceiptCoroutine(this, id, reason, r) }
        messageChannel.send("Receipt rejected — the customer was told why")
        // onDone runs only after the call succeeds and the message is sent; a failure only reports
        // the error.
        onDone()
    } catch (e: Exception) {
        messageChannel.send(toUserMessage(e))
    } finally { setBusy(false); loadPayments() }
}
