/*
 * Button handler for cash collection. The null argument opens the screen with nothing preselected,
 * and the shared screen state drives which screen is drawn.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

/**
 * When invoked, replaces the current screen with a CashPayment screen that has
 * no selection.
 */
class OpenCashCollectionAction(private val screenState: MutableState<StaffScreen?>) : Function0<Unit> {
    override fun invoke() {
        // A fresh CashPayment with null selection is always written, even if one is already shown.
        screenState.value = CashPayment(null)
    }
}
