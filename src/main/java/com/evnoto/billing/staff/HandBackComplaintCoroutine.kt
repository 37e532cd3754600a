package com.evnoto.billing.staff

import com.evnoto.billing.data.toUserMessage

/** Hands a claimed complaint back, reports the outcome and reloads the complaints. */
internal suspend fun HandBackComplaintCoroutine(vm: StaffViewModel, id: String) {
    // runCatching turns every failure into a message.
    runCatching { vm.callAuthed { vm.releaseComplaintAction(it, id) } }
        .onSuccess { vm.messageChannel.send("Handed back — other staff can pick it up") }
        .onFailure { vm.messageChannel.send(it.toUserMessage()) }
    // Reloads after both success and failure.
    vm.loadComplaints()
}
