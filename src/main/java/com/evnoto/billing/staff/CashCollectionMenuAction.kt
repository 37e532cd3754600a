/*
 * Menu item handler that hides the menu and switches the staff area to a cash payment with no
 * customer chosen.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

/** Closes the menu and opens cash collection with no customer chosen. */
internal class CashCollectionMenuAction(private val menu: MutableState<Boolean>, private val screen: MutableState<StaffScreen?>) : () -> Unit {

override operator fun invoke() {
            menu.value = false
            // A new CashPayment(null) is set each time, so values from an earlier payment do not
            // carry over.
            screen.value = CashPayment(null)
        }
}
