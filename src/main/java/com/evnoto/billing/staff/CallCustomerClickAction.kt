/*
 * Wraps a call-customer click so the handler gets the customer's id, a display name and a code.
 */
package com.evnoto.billing.staff

import com.evnoto.billing.data.CallCustomer

private class CallCustomerClickAction(
    private val onCall: (String?, String, String) -> Unit,
    private val customer: CallCustomer,
) : () -> Unit {
    /**
     * A null name becomes "Customer" and a null code becomes an empty string. The id is passed on
     * as is and may be null.
     */
    override fun invoke() = onCall(customer.id, customer.fullName ?: "Customer", customer.customerCode.orEmpty())
}
