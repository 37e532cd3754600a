/*
 * Private composable that shows the fixed text "Add customer" as a label.
 */
package com.evnoto.billing.staff

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun AddCustomerLabelContent() {
    Text("Add customer")
}
