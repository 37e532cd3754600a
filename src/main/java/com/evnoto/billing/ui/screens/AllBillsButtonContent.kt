/*
 * Composable label that draws the fixed text for an all-bills button.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun AllBillsButtonContent() {
    Text("All bills")
}
