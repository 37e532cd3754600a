/*
 * Shows the empty-state message for the bills list, with a receipt icon.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Receipt
import androidx.compose.runtime.Composable
import com.evnoto.billing.ui.components.EmptyState

@Composable
fun EmptyBillsPanel() {
    EmptyState(Icons.Outlined.Receipt, "No bills yet", "Each month’s bill is listed here once it’s issued.")
}
