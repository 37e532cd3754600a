/*
 * Maps a customer to its id, or to an empty string when the id is null.
 */
package com.evnoto.billing.staff

import com.evnoto.billing.data.StaffCustomer

object CustomerIdMapper : (StaffCustomer) -> String {
    override fun invoke(customer: StaffCustomer): String {
        return customer.id.orEmpty()
    }
}
