/*
 * Resets the shared state of the customer form: no selected customer, an empty amount string and a
 * null outstanding balance.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.StaffCustomer

class ClearCustomerFormAction(
    private val customer: MutableState<StaffCustomer?>,
    private val amount: MutableState<String>,
    private val outstanding: MutableState<Double?>
) : () -> Unit
{
    override fun invoke() {
        customer.value = null
        amount.value = ""
        outstanding.value = null
    }
}
