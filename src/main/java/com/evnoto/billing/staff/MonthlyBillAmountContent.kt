/*
 * Composable content that shows a customer's monthly bill, converting the stored value with
 * parseAmount before handing it to AmountText.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composer
import com.evnoto.billing.data.StaffCustomer
import com.evnoto.billing.ui.components.AmountText
import com.evnoto.billing.ui.call

class MonthlyBillAmountContent(
    private val cust: StaffCustomer
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        if (((changed and 0x0000000b) == 0x00000002) && composer?.skipping == true) {
            composer.skipToGroupEnd()
        } else {
            composer!!.call {
            // The conversion runs again each time this group is not skipped.
            AmountText(parseAmount(cust.monthlyBillAmount))
            }
        }
    }
}
