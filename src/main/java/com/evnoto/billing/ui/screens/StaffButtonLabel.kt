/*
 * Shows the "Staff" text in the labelMedium style, for use as a button label.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun StaffButtonLabel() {
    Text("Staff", style = MaterialTheme.typography.labelMedium)
}
