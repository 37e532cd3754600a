/*
 * Shows each challan from the view model as one row inside a single animated panel. The challan
 * number and period sit on the left, and the total and status sit on the right. Rows are read
 * straight from vm.challans on every composition, so the panel always shows whatever that property
 * holds at that moment.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.ui.components.AmountText
import com.evnoto.billing.ui.components.Panel
import com.evnoto.billing.ui.components.SectionDivider
import com.evnoto.billing.ui.components.StatusBadge
import com.evnoto.billing.ui.components.appearAnimation
import com.evnoto.billing.ui.components.formatDate
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.textPrimary
import com.evnoto.billing.ui.theme.textSecondary

@Composable
fun ChallanSectionItem(vm: AppViewModel) {
    // Animation index 0 and horizontal-only padding are used because each row brings its own
    // vertical padding. With no challans the panel is still drawn, just empty.
    Panel(Modifier.appearAnimation(0), PaddingValues(horizontal = 16.dp)) {
        vm.challans.forEachIndexed { index, challan ->
            Row(
                Modifier.fillMaxWidth().padding(vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(Modifier.weight(1f)) {
                    // Falls back to the plain word Challan when the challan has no number.
                    Text(
                        challan.challanNumber ?: "Challan",
                        color = OceanThemeAccessor.colors.textPrimary,
                        style = MaterialTheme.typography.titleSmall
                    )
                    // Period label, then a middle-dot separator, then the formatted creation date,
                    // all on one line.
                    Text(
                        challan.periodLabel + " \u00b7 created " + formatDate(challan.createdAt),
                        color = OceanThemeAccessor.colors.textSecondary,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // The right column stacks the amount above the status badge, with a 4dp gap, and
                // right-aligns both.
                Column(horizontalAlignment = Alignment.End) {
                    AmountText(challan.total, style = MaterialTheme.typography.titleSmall)
                    Spacer(Modifier.height(4.dp))
                    StatusBadge(challan.status)
                }
            }
            // Divider between rows, none after the last one
            if (index < vm.challans.lastIndex) {
                // With three challans lastIndex is 2, so dividers follow rows 0 and 1 only; a
                // single challan gets none.
                SectionDivider()
            }
        }
    }
}
