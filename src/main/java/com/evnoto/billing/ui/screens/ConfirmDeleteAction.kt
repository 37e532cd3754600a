/*
 * Delete-confirmation action that first clears the confirmDelete state to null and then, when the
 * challan has an id, asks the view model to delete it through authedCall.
 */
package com.evnoto.billing.ui.screens

import com.evnoto.billing.data.Challan
import com.evnoto.billing.DeleteChallanAction
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.OnChallanDeleted
import androidx.compose.runtime.MutableState

class ConfirmDeleteAction(
    private val c: Challan,
    private val vm: AppViewModel,
    private val confirmDelete: MutableState<Boolean?>
) : () -> Unit{
    override fun invoke() {
        confirmDelete.value = null
        // A challan whose id is null is skipped silently, and only the state reset happens.
        c.id?.let {
            id -> vm.authedCall(OnChallanDeleted, DeleteChallanAction(vm, id, null))
        }

    }
}
