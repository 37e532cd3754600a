/*
 * Shows the created-customer screen by passing the customer and both callbacks straight to
 * ConnectedStage.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composable
import app.billing.compat.ConnectedStage
import com.evnoto.billing.data.CreatedCustomer

@Composable
fun CustomerDetailsScreen(customer: CreatedCustomer, onOpen: () -> Unit, onBack: () -> Unit) {
    ConnectedStage(customer, onOpen, onBack)
}
