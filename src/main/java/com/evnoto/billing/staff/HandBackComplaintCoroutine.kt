package com.evnoto.billing.staff

import com.evnoto.billing.data.ApiEnvelope
import com.evnoto.billing.data.toUserMessage

/** Hands a claimed complaint back, reports the outcome and reloads the complaints. */
internal suspend fun HandBackComplaintCoroutine(vm: StaffViewModel, id: String) {
    // runCatching also catches a failed ApiEnvelope cast, so every error becomes a message.
    runCatching { vm.callAuthed { vm.releaseComplaintAction(it, id) } as ApiEnvelope<*> }
        .onSuccess { vm.messageChannel.send("Handed back — other staff can pick it up") }
        .onFailure { vm.messageChannel.send(it.toUserMessage()) }
    // Reloads after both success and failure.
    vm.loadComplaints()
}
