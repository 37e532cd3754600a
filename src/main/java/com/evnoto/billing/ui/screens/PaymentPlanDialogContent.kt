/*
 * Adapts the challan sheet to a two-argument function that takes a composer, so it can be passed
 * where a composable lambda object is expected; it carries the view model, the dismiss callback
 * and the changed flags.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composer
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.ui.components.updateChangedFlags

class PaymentPlanDialogContent(
    private val vm: AppViewModel,
    private val onDismiss: () -> Unit,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {

    override fun invoke(
        composer: Composer?,
        i: Int
    ) {
        // The incoming i is ignored; only the captured changed value, with its lowest bit set, is
        // passed on.
        PaymentPlanDialog(vm, onDismiss, composer, updateChangedFlags(changed or 1))
    }
}
