/*
 * Builds a new CashPayment on each call, so calling it again with the same id still assigns a
 * fresh screen value.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

/**
 * Tab callback: any id opens the cash payment screen for it.
 */
class CashScreenSetter(private val screen: MutableState<StaffScreen?>) : (String) -> Unit {
    override operator fun invoke(id: String) {
        screen.value = CashPayment(id)
    }
}
