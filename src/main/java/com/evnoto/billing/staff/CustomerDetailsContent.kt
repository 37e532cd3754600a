/*
 * Lists a newly created customer's details: the customer code, one "Also" row for each extra
 * connection, and then the password card, which is given the clipboard.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ClipboardManager
import com.evnoto.billing.data.CreatedCustomer
import com.evnoto.billing.ui.components.InfoRow
import com.evnoto.billing.ui.components.SectionDivider

@Composable
fun CustomerDetailsContent(clipboard: ClipboardManager, customer: CreatedCustomer) {
    InfoRow("Customer ID", value = { CustomerCodeText(customer) })
    // A null connections list shows no extra rows.
    customer.connections.orEmpty().forEach { InfoRow("Also", value = StaffCustomerSubtitle(it)) }
    SectionDivider()
    InfoRow("Password", value = { TemporaryPasswordCard(customer, clipboard) })
}
