/*
 * Writes each new string into the password state as given, for use as a text-field change
 * callback.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState

class PasswordChangeHandler(
    private val password: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(s: String) {
        password.value = s
    }
}
