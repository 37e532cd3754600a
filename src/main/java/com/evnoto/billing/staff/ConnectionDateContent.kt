/*
 * Shows a customer's connection date as a Caption, turning the stored value into display text with
 * formatDate.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.evnoto.billing.ui.call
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
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        composer.call {
        // The customer is captured when the object is built, so every invocation shows that same
        // customer's date; another customer needs a new instance.
        Caption(formatDate(customer.connectionDate))
        }
    }
}
