/*
 * Empty-state block that pairs the receipt icon with fixed no-receipts-waiting text.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.Composable
import com.evnoto.billing.ui.components.EmptyState

@Composable
fun NoReceiptsItem() {
    EmptyState(receiptIcon(), "All caught up", "No receipts are waiting.")
}
