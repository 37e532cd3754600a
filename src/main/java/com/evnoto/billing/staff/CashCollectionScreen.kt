/*
 * Adapts a call that passes an explicit Composer to the composable showCashCollection by running
 * it through call; a null composer throws at the !!.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composer
import com.evnoto.billing.ui.call

/** The cash collection screen ([app.billing.compat.showCashCollection]) run from lowered code. */
object CashCollectionScreen {
    fun showCashCollection(vm: StaffViewModel, customerId: String, onBack: () -> Unit, composer: Composer?, changed: Int) =
        composer!!.call { app.billing.compat.showCashCollection(vm, customerId, onBack) }
}
