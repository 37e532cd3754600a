/*
 * Draws one customer row: an avatar, the name, a detail line and an optional connection note. A
 * status badge is added only for suspended customers. All text colours come from the current ocean
 * theme, except the connection count, which uses the Material primary colour.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.data.StaffCustomer
import com.evnoto.billing.ui.components.StatusBadge
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.primaryText
import com.evnoto.billing.ui.theme.secondaryText

@Composable
fun CustomerCardContent(customer: StaffCustomer) {
    // The row fills the width with 14 dp padding, and its children are centred vertically.
    Row(Modifier.fillMaxWidth().padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
        // Gets the raw, possibly null name. The title below uses orEmpty instead.
        CustomerAvatar(customer.fullName)
        Spacer(Modifier.width(12.dp))
        // A weight of 1 lets the text column take all the width left after the avatar and badge,
        // so the badge stays at the far end.
        Column(Modifier.weight(1f)) {
            Text(customer.fullName.orEmpty(), style = MaterialTheme.typography.titleSmall,
                color = OceanThemeAccessor.currentOceanColors.primaryText)
            // Null parts are left out before joining. For example, code "C12", no plan and area
            // "North" gives "C12 · North". If all three are null, the line is empty.
            Text(listOfNotNull(customer.customerCode, customer.planName, customer.areaName)
                .joinToString(" · "), style = MaterialTheme.typography.bodySmall,
                color = OceanThemeAccessor.currentOceanColors.secondaryText)
            // A primary code wins over the count, so an extra connection never shows a count. A
            // null count counts as 1, so a count appears only when it is 2 or more.
            when {
                customer.primaryCode != null ->
                    Text("Extra connection of ${customer.primaryCode}",
                        style = MaterialTheme.typography.labelSmall,
                        color = OceanThemeAccessor.currentOceanColors.secondaryText)
                (customer.connectionCount ?: 1) > 1 ->
                    Text("${customer.connectionCount} connections",
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.primary)
            }
        }
        // The badge appears only for the exact string "SUSPENDED". Any other status, or null,
        // shows nothing.
        if (customer.status == "SUSPENDED") StatusBadge(customer.status)
    }
}
