/*
 * Returns a callback that sets the screen state to a new SelectCustomer for the given id.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

private fun ScreenNameSetter(screen: MutableState<SelectCustomer>): (String) -> Unit = { id ->
    screen.value = SelectCustomer(id)
}
