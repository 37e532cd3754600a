/*
 * Starts a service-request submission for an area. It marks the form as sending, clears the
 * previous error, then launches SubmitServiceRequest in the given scope. The field states are
 * passed as MutableState holders rather than values, so the coroutine sees whatever they hold when
 * it reads them. Passing error and sending lets the launched work set them again.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.data.CatalogueArea
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.evnoto.billing.data.RequestInfo

class SubmitRequestAction(
    private val scope: CoroutineScope,
    private val sending: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val vm: AppViewModel,
    private val area: CatalogueArea,
    private val onSubmitted: (RequestInfo) -> Unit,
    private val planId: MutableState<String?>,
    private val name: MutableState<String>,
    private val phone: MutableState<String>,
    private val address: MutableState<String>,
    private val landmark: MutableState<String>,
    private val cnic: MutableState<String>,
    private val time: MutableState<String>,
    private val notes: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Both flags change on the calling thread before the coroutine is launched.
        sending.value = true
        error.value = null
        // invoke does not read sending itself, so each call launches a new submission.
        scope.launch { SubmitServiceRequest(vm, area, onSubmitted, planId, name, phone, address, landmark, cnic, time, notes, error, sending) }
    }
}
