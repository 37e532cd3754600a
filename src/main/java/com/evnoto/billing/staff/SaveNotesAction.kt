/*
 * Launches ComplaintStatusUpdater for the stored complaint id and status in the given scope each
 * time it is invoked.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.StaffComplaint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Notes save action handler
class SaveNotesAction(
    private val scope: CoroutineScope,
    private val vm: StaffViewModel,
    private val id: String,
    private val status: String,
    private val notesState: MutableState<String>,
    private val complaintState: MutableState<StaffComplaint?>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // A new updater is created on every invocation, and invoke returns without waiting for
            // it.
            ComplaintStatusUpdater(vm, id, status, notesState, complaintState).run()
        }
    }
}
