/*
 * Button content that shows a fixed label for finding a customer.
 */
package com.evnoto.billing.staff

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun FindCustomerButtonContent() {
    Text("Find the customer")
}
