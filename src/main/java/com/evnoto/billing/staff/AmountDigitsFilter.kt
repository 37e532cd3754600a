/*
 * Acts as a text-change callback for an amount field, keeping only digits before storing the text
 * in shared state.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

private class AmountDigitsFilter(
    private val amount: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(input: String) {
        // Every non-digit is dropped, so "1,250.50" is stored as "125050". Empty input stores an
        // empty string.
        amount.value = input.filter { it.isDigit() }
    }
}
