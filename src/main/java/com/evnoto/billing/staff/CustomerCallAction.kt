/*
 * A click handler that calls onCall with the id, name and code, using an empty string for a null
 * name or code.
 */
package com.evnoto.billing.staff

import com.evnoto.billing.data.StaffCustomer

class CustomerCallAction(
    val onCall: (String, String, String) -> Unit, val id: String, val cust: StaffCustomer,
) : Function0<Unit> {
    override fun invoke() {
        onCall(id, cust.fullName ?: "", cust.customerCode ?: "")
    }
}
