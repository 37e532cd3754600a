/*
 * Captions the customer's phone number, falling back to a dash when null.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composable
import com.evnoto.billing.data.StaffCustomer
import com.evnoto.billing.ui.components.Caption

@Composable
fun CustomerPhoneText(cust: StaffCustomer) {
    Caption(cust.phoneNumber ?: "—")
}
