package com.evnoto.billing.staff

import com.evnoto.billing.data.toUserMessage

class OpenComplaintsLoader(private val vm: StaffViewModel) {
    // Pulls the complaints list from the backend; with the "ACTIVE" filter only
    // open and in-progress complaints are kept.
    suspend fun load() {
        try {
            // Missing data counts as no complaints.
            val env = vm.callAuthed { vm.api.complaints(vm.complaintFilter) }
            val items = env.data ?: emptyList()
            vm.complaints = if (vm.complaintFilter == "ACTIVE") {
                items.filter { it.status == "OPEN" || it.status == "IN_PROGRESS" }
            } else items
        } catch (e: Exception) {
            // On failure a list already shown is kept; only a never-loaded null list becomes
            // empty.
            if (vm.complaints == null) vm.complaints = emptyList()
            vm.messageChannel.send(e.toUserMessage())
        }
    }
}
