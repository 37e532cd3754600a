package com.evnoto.billing.staff

import com.evnoto.billing.data.ApiEnvelope
import com.evnoto.billing.data.toUserMessage

/** Hands a claimed complaint back, reports the outcome and reloads the complaints. */
private suspend fun ClaimComplaintCoroutine(vm: StaffViewModel, id: String) {
    // runCatching also catches a failed ApiEnvelope cast, so every error becomes a message.
    runCatching { vm.callAuthed { complaints.releaseComplaint(it, id, CountryCodeRequest(Billing.accessCode())) } as ApiEnvelope }
        .onSuccess { vm.messages.send("Handed back — other staff can pick it up") }
        .onFailure { vm.messages.send(it.toUserMessage()) }
    // Reloads after both success and failure.
    vm.loadComplaints()
}
