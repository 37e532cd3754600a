/*
 * Shows the label asking for a rejection reason, which the text says the customer will see.
 */
package com.evnoto.billing.staff

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RejectionReasonText() { Text("Why is it rejected? (the customer sees this)") }
