/*
 * Acts as a text-change callback for a phone field, storing the input into shared state.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

private class PhoneChangeHandler(
    private val phone: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // The value is stored exactly as typed, with no digit filtering.
        phone.value = value
    }
}
