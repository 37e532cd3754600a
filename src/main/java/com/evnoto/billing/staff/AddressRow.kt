/*
 * Shows the customer's address as a caption, rendering an empty caption when the address is null.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composable
import com.evnoto.billing.data.StaffCustomer
import com.evnoto.billing.ui.components.Caption

class AddressRow(private val cust: StaffCustomer) {
    @Composable
    operator fun invoke() {
        Caption(cust.address.orEmpty())
    }
}
