/*
 * Shows a created customer's code as a caption, with empty text when the nested customer or its
 * code is null.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composable
import com.evnoto.billing.data.CreatedCustomer
import com.evnoto.billing.ui.components.Caption

@Composable
internal fun CustomerCodeText(customer: CreatedCustomer) {
    Caption(customer.customer?.customerCode ?: "")
}
