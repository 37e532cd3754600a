package com.evnoto.billing.staff

import com.evnoto.billing.data.CreatedCustomer

class CreatedCustomerHandler(
    private val created: CreatedCustomer,
    private val onDone: (String) -> Unit
) : () -> Unit
{
    // Pass the created customer's id on, when there is one.
    override fun invoke() {
        val id = created.customer?.id
        // A created customer without an id is silently ignored.
        if (id != null) onDone(id)
    }
}
