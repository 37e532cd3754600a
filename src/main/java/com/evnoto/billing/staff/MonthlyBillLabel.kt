/*
 * Composable text label for a monthly bill amount in rupees.
 */
package com.evnoto.billing.staff

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun MonthlyBillLabel() {
    Text("Monthly bill (Rs)")
}
