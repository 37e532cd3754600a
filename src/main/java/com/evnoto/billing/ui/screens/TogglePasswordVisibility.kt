/*
 * A click handler that flips the shared showPassword flag each time it is invoked.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState

class TogglePasswordVisibility(
    private val showPassword: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showPassword.value = !showPassword.value
    }
}
