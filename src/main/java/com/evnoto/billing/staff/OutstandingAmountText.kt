/*
 * Shows the outstanding amount, and displays a null value as 0.0.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.evnoto.billing.ui.components.AmountText
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.amountDue

class OutstandingAmountText(private val outstanding: MutableState<Double?>)
{
    @Composable
    operator fun invoke() {
        val amt = outstanding.value ?: 0.0
        // Only a positive amount uses the amount-due colour. Null, zero and negative amounts use
        // the settled colour, so null shows 0.0 in the settled colour.
        val amountColor = if ((outstanding.value ?: 0.0) > 0.0)
            OceanThemeAccessor.currentOceanColors.amountDue else OceanThemeAccessor.settledAmountColor()
        AmountText(amt, color = amountColor)
    }
}
