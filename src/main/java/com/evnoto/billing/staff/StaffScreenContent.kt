/*
 * Shows the add-customer screen, passing the view model and both callbacks through unchanged.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composable

@Composable
internal fun StaffScreenContent(
    vm: StaffViewModel,
    onBack: () -> Unit,
    onDone: (String) -> Unit
) {
    AddCustomerScreen(
        vm = vm,
        onBack = onBack,
        onDone = onDone
    )
}
