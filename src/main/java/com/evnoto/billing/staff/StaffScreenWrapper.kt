/*
 * Holds the view model and both callbacks, and passes them unchanged to AddCustomerScreen when
 * invoked in composition.
 */
package com.evnoto.billing.staff

import app.billing.compat.AddCustomerScreen
import androidx.compose.runtime.Composable

class StaffScreenWrapper(
    private val vm: StaffViewModel,
    private val onBack: () -> Unit,
    private val onDone: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        AddCustomerScreen(vm, onBack, onDone)
    }
}
