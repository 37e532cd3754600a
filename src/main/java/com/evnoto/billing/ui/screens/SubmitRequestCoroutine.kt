/*
 * Sends a track request with the entered reference and phone. On success both fields are cleared,
 * and on failure the error message is stored. Busy is reset afterwards in either case.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState
import com.evnoto.billing.AppViewModel

internal suspend fun submitRequest(
    vm: AppViewModel,
    reference: MutableState<String>,
    phone: MutableState<String>,
    error: MutableState<String?>,
    busy: MutableState<Boolean>
) {
    // Both values are read before the suspending call, so edits made while it runs are not sent.
    val ref = reference.value
    val pw = phone.value
    vm.trackRequest(ref, pw)
        .onSuccess {
            reference.value = ""
            phone.value = ""
        }
        .onFailure { e ->
            error.value = e.message
        }
    busy.value = false
}
