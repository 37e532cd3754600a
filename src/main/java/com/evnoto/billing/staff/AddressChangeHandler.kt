/*
 * Writes each new address string into the given mutable state, replacing its previous value.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

private class AddressChangeHandler(private val address: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        address.value = it
    }
}
