/*
 * Turns the shared staff flag off and clears any error message.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState

private class ResetStaffState(
    private val staff: MutableState<Boolean>,
    private val error: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        staff.value = false
        error.value = null
    }
}
