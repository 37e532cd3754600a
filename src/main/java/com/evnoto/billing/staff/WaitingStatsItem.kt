/*
 * Lays out two equal-width action cards in a row, summarizing waiting complaints and receipts to
 * check. The complaint count is passed into the constructor. The receipt count is read from the
 * view model's payments list each time the row composes. Both cards get a weight of 1, so they
 * split the row width evenly. Each card's click handler is built from the same onTab callback.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ReceiptLong
import androidx.compose.material.icons.outlined.SupportAgent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.billing.compose.appearAnimation

internal class WaitingStatsItem(
    private val waitingComplaints: Int?,
    private val onTab: (String) -> Unit,
    private val vm: StaffViewModel,
) {

    @Composable
    operator fun invoke() {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = appearAnimation(Modifier, 1),
        ) {
            showActionCard(
                title = "Complaints waiting",
                count = waitingComplaints?.toString() ?: "—",
                icon = Icons.Outlined.SupportAgent,
                modifier = Modifier.weight(1f),
                onClick = OpenComplaintsTab(onTab),
            )
            showActionCard(
                title = "Receipts to check",
                count = vm.payments?.size?.toString() ?: "—",
                icon = Icons.AutoMirrored.Outlined.ReceiptLong,
                modifier = Modifier.weight(1f),
                onClick = OpenPaymentsTab(onTab),
            )
        }
    }
}
