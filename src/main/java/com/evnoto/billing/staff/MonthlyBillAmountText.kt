/*
 * Composable slot that draws one customer's monthly bill with AmountText. The customer is fixed at
 * construction, so each customer needs its own instance.
 */
package com.evnoto.billing.staff

import app.billing.compat.parseDoubleOrZero
import androidx.compose.runtime.Composable
import com.evnoto.billing.data.StaffCustomer
import com.evnoto.billing.ui.components.AmountText

class MonthlyBillAmountText(private val customer: StaffCustomer) {
    @Composable
    operator fun invoke() {
        // The amount is held as text and parsed with parseDoubleOrZero before display.
        AmountText(amount = customer.monthlyBillAmount.parseDoubleOrZero())
    }
}
