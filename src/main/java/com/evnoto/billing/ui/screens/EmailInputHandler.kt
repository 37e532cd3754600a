/*
 * Value-change callback that writes each new input string straight into the shared email state.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState

class EmailInputHandler(
    private val email: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) { email.value = it }
}
