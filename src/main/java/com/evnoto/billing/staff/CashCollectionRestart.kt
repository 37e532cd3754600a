/*
 * Restart callback for the cash collection screen. It keeps one call's vm, customerId, onBack and
 * changed flags and replays them through CashCollectionScreen; the suppression gives it access to
 * updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.evnoto.billing.staff

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class CashCollectionRestart(
    private val vm: StaffViewModel,
    private val customerId: String,
    private val onBack: () -> Unit,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, unused: Int) {
        // Incoming flags are ignored; the captured flags with bit 1 set are passed instead.
        CashCollectionScreen.showCashCollection(vm, customerId, onBack, composer, updateChangedFlags(changed or 1))
    }
}
