/*
 * Replaces the shared screen state with a SelectCustomer built from the given string.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

class SelectScreenAction(private val screen: MutableState<Any?>) : ((String) -> Unit) {
    override fun invoke(it: String) { screen.value = SelectCustomer(it) }
}
