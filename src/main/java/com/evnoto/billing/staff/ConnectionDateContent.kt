package com.evnoto.billing.staff

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.evnoto.billing.data.StaffCustomer
import com.evnoto.billing.ui.components.Caption
import com.evnoto.billing.ui.components.formatDate

/**
 * Shows the customer's formatted connection date as a caption.
 */
class ConnectionDateContent(
    private val customer: StaffCustomer
) : Function2<
        Composer,
        Int,
        Unit
        > {
    @Composable
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The customer is fixed at construction, so showing another customer's date needs a new
        // instance.
        Caption(formatDate(customer.connectionDate))
    }
}
