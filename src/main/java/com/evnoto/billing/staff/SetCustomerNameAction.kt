/*
 * String callback that overwrites the shared name state with each value it receives.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

class SetCustomerNameAction(private val name: MutableState<String>) : ((String) -> Unit) {
    override fun invoke(it: String) { name.value = it }
}
