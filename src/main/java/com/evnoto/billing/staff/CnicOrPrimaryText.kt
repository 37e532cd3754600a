/*
 * Shows the CNIC if set, else the primary code in a note, else a dash.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composable
import com.evnoto.billing.data.StaffCustomer
import com.evnoto.billing.ui.components.Caption

@Composable
fun CnicOrPrimaryText(cust: StaffCustomer) {
    Caption(cust.cnic ?: cust.primaryCode?.let { "On main account ($it)" } ?: "—")
}
