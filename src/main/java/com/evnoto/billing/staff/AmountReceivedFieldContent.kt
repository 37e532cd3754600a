/*
 * Renders the fixed label for the amount-received field, in rupees.
 */
package com.evnoto.billing.staff

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun AmountReceivedFieldContent() { Text("Amount received (Rs)") }
