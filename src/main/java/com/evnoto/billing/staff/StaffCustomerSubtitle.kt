/*
 * Returns a caption with the customer code and plan name, showing "Custom" when planName is null.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composable
import com.evnoto.billing.data.StaffCustomer
import com.evnoto.billing.ui.components.Caption

internal fun StaffCustomerSubtitle(customer: StaffCustomer): @Composable () -> Unit =   {
    Caption("${customer.customerCode} · ${customer.planName ?: "Custom"}")
}
