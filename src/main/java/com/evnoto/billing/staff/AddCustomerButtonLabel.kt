/*
 * Private composable that shows the fixed label "Add customer".
 */
package com.evnoto.billing.staff

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun AddCustomerButtonLabel() {
    Text("Add customer")
}
