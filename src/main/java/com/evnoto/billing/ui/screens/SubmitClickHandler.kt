/*
 * Submit click callback. It marks the form busy and clears any old error at once, then runs
 * submitRequest in the given coroutine scope with the reference, phone, error and busy states.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState
import com.evnoto.billing.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SubmitClickHandler(
    private val busy: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val reference: MutableState<String>,
    private val phone: MutableState<String>,
    private val vm: AppViewModel,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // Busy is set before the launch so the UI changes right away. It is never cleared here;
        // submitRequest receives the same busy state.
        busy.value = true
        error.value = null
        scope.launch {
            submitRequest(vm, reference, phone, error, busy)
        }
    }
}
