/*
 * Callback that navigates by setting the shared screen state to SelectCustomer(id).
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

class ScreenListListener(private val screen: MutableState<StaffScreen>) : (String) -> Unit {
    override operator fun invoke(id: String) {
        screen.value = SelectCustomer(id)
    }
}
