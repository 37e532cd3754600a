/*
 * Draws the staff sub-screen that screen names, inside the given padding, choosing the content by
 * screen's type and drawing nothing for any other type. Every child's callbacks are action objects
 * built over the shared screenState holder. remember keyed on screenState keeps the remembered
 * callbacks from being rebuilt on each recomposition until the holder itself changes.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.billing.compat.AddCustomerScreen
import app.billing.compat.StaffCustomerScreen
import app.billing.compat.showCashCollection

@Composable
internal fun StaffSubScreenContent(
    pad: PaddingValues,
    screen: StaffScreen,
    vm: StaffViewModel,
    screenState: MutableState<StaffScreen?>,
    callCustomer: (String, String, String) -> Unit,
) {
    Box(Modifier.padding(pad)) {
        when (screen) {
            is SelectCustomer -> {
                val selectedCustomer = screen.id
                // onCall ignores its second argument and uses the selected id when the customer's
                // id is null. It and onDone are new lambdas on each recomposition, unlike the
                // remembered callbacks.
                StaffCustomerScreen(
                    vm = vm,
                    id = selectedCustomer,
                    onBack = remember(screenState) { ClearScreenAction(screenState) },
                    onCall = { customer, _ -> CustomerCallAction(callCustomer, customer.id ?: selectedCustomer, customer)() },
                    onCash = remember(screenState) { CashScreenSetter(screenState) },
                    onOpen = remember(screenState) { ScreenSetter(screenState) },
                )
            }
            is CashPayment -> {
                // Only admins see cash collection, and a null customer id is passed on as an empty
                // string.
                if (vm.isAdmin) {
                    val selectedCustomer = screen.customerId
                    showCashCollection(
                        vm = vm,
                        customerId = selectedCustomer.orEmpty(),
                        onBack = remember(screenState) { CloseCashCollectionAction(screenState) },
                    )
                } else {
                    // Non-admins run ClearScreenCoroutine once. The Unit key stops it from
                    // restarting on recomposition while this branch stays shown.
                    LaunchedEffect(Unit) { ClearScreenCoroutine(screenState) }
                }
            }
            is AddCustomer -> {
                AddCustomerScreen(
                    vm = vm,
                    onBack = remember(screenState) { CloseAddCustomerAction(screenState) },
                    onDone = { created -> CreatedCustomerHandler(created, ScreenSetter(screenState))() },
                )
            }
            else -> Unit
        }
    }
}
