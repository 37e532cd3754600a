/*
 * Collects the service request form into a string map keyed by field name and sends it through the
 * view model in one suspend call.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.data.CatalogueArea
import com.evnoto.billing.data.RequestInfo

/**
 * Submits the assembled service request and routes the outcome — success to
 * [onSubmitted], failure into [error] — then clears the sending flag.
 */
internal suspend fun SubmitServiceRequest(
    vm: AppViewModel,
    area: CatalogueArea,
    onSubmitted: (RequestInfo) -> Unit,
    planId: MutableState<String?>,
    name: MutableState<String>,
    phone: MutableState<String>,
    address: MutableState<String>,
    landmark: MutableState<String>,
    cnic: MutableState<String>,
    time: MutableState<String>,
    notes: MutableState<String>,
    error: MutableState<String?>,
    sending: MutableState<Boolean>,
) {
    // A missing area id or plan id is sent as an empty string, and the CNIC goes through
    // normalizeCnic before it is stored.
    val fields = buildMap {
        put("areaId", area.id ?: "")
        put("planId", planId.value ?: "")
        put("fullName", name.value)
        put("phoneNumber", phone.value)
        put("address", address.value)
        put("landmark", landmark.value)
        put("cnic", normalizeCnic(cnic.value))
        put("preferredTime", time.value)
        put("notes", notes.value)
    }
    vm.requestConnection(fields)
        .onSuccess { onSubmitted(it) }
        .onFailure { error.value = it.message }
    // Reached after either outcome callback, but skipped if requestConnection throws instead of
    // returning a failure.
    sending.value = false
}
