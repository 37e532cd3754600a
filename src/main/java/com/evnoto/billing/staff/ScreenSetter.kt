/*
 * A callback that moves the staff screen state to customer selection for a given customer id.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

internal class ScreenSetter(
    private val screen: MutableState<StaffScreen?>,
) : (String) -> Unit {
    override fun invoke(customerId: String) {
        // Any current screen, or null, is replaced by a SelectCustomer screen built from the given
        // id.
        screen.value = SelectCustomer(customerId)
    }
}
