/*
 * Fetches one complaint by id through the view model and stores it in shared state, while a null
 * result leaves the earlier complaint in place.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.StaffComplaint

class ComplaintLoader(
    private val c: MutableState<StaffComplaint?>,
    private val vm: StaffViewModel,
    private val id: String
) {
    suspend fun run() {
        val data = vm.openComplaint(id)
        if (data != null) c.value = data
    }
}
