/*
 * A text-change callback that writes each new value into the password state.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

private /* synthetic */ class PasswordChangeHandler(private val password: MutableState<String>) : (String) -> Unit {
    override fun invoke(s: String) {
        password.value = s
    }
}
