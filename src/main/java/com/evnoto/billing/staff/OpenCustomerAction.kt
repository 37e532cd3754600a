/*
 * Forwards a StaffCustomer's id to onOpen; a null id skips the call.
 */
package com.evnoto.billing.staff

import com.evnoto.billing.data.StaffCustomer

class OpenCustomerAction(
    private val customer: StaffCustomer,
    private val onOpen: (String) -> Unit,
) : (() -> Unit) {
    override fun invoke() { customer.id?.let(onOpen) }
}
