/*
 * Stores each edited string in the phone state with no filtering or trimming.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState

class PhoneChangeHandler(
    private val phone: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(s: String) {
        phone.value = s
    }
}
