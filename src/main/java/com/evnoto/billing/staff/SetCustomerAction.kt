/*
 * Click callback that, when invoked, replaces the shared customer state with the customer captured
 * at construction.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState
import com.evnoto.billing.data.StaffCustomer

// Customer selection handler
class SetCustomerAction(private val customerState: MutableState<StaffCustomer>, private val customer: StaffCustomer) : () -> Unit {
    override fun invoke() {
        customerState.value = customer
    }
}
