package com.evnoto.billing.staff

import androidx.compose.runtime.Composer
import com.evnoto.billing.data.StaffCustomer
import com.evnoto.billing.ui.components.AmountText
import shared.StaffComplaintScreen
import com.evnoto.billing.ui.call

class MonthlyBillAmountContent(
    private val cust: StaffCustomer
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, changed: Int) {
        // Skipped only when, of mask 0xb, just bit 0x2 is set and skipping is allowed.
        if (((changed and 0x0000000b) == 0x00000002) && p1?.skipping == true) {
            p1.skipToGroupEnd()
        } else {
            // The raw bill string goes through parseAmount before display.
            p1!!.call {
            AmountText(StaffComplaintScreen.parseAmount(cust.monthlyBillAmount))
            }
        }
    }
}
