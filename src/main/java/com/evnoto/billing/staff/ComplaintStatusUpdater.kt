/*
 * Sends a status change for one complaint, and replaces the held complaint only when the update
 * returns data.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.StaffComplaint

class ComplaintStatusUpdater(
    private val vm: StaffViewModel,
    private val id: String,
    private val status: String,
    private val notes: MutableState<String>,
    private val complaint: MutableState<StaffComplaint?>
) {
    suspend fun run() {
        // Notes are trimmed and blank ones become null, so "  " sends null and " paid " sends
        // "paid".
        val data = vm.updateComplaint(id, status, notes.value.trim().ifBlank { null })
        if (data != null) complaint.value = data
    }
}
