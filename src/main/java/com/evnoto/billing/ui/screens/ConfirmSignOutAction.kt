/*
 * Confirm handler for sign-out: it first sets confirmSignOut to false, which closes that flag,
 * then calls endSession with a null argument on the view model.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState
import com.evnoto.billing.AppViewModel
import kotlin.jvm.functions.Function0

internal class ConfirmSignOutAction(
    private val confirmSignOut: MutableState<Boolean>,
    private val vm: AppViewModel,
) : Function0<Unit> {
    override fun invoke() {
        confirmSignOut.value = false
        vm.endSession(null)
    }
}
