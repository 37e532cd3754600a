/*
 * Draws one row for a staff connection. The left column shows the plan and speed, then the
 * customer code, the area and a "Main" tag. The right column shows the monthly bill amount and,
 * when something is outstanding, a red "owes" line. The conns list is read only to decide whether
 * the "Main" tag is worth showing.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.billing.compat.parseDoubleOrZero
import com.evnoto.billing.data.StaffConnection
import com.evnoto.billing.ui.components.AmountText
import com.evnoto.billing.ui.components.formatRupees
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.danger
import com.evnoto.billing.ui.theme.text
import com.evnoto.billing.ui.theme.textMuted

@Composable
private fun ConnectionRowContent(connection: StaffConnection, conns: MutableState<List<StaffConnection>>) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            // A connection with no plan name is labelled "Custom rate".
            val plan = connection.planName ?: "Custom rate"
            // toInt truncates the speed, so 49.9 shows as "49 Mbps". A null speed is dropped from
            // the joined title.
            val speed = connection.planSpeedMbps?.let { "${it.toInt()} Mbps" }
            Text(
                text = listOfNotNull(plan, speed).joinToString(" \u00B7 "),
                style = MaterialTheme.typography.titleSmall,
                color = OceanThemeAccessor.currentOceanColors().text,
            )
            Text(
                text = listOfNotNull(
                    connection.customerCode,
                    connection.areaName,
                    if (connection.isMain == true && conns.value.size > 1) "Main" else null,
                ).joinToString(" \u00B7 "),
                style = MaterialTheme.typography.bodySmall,
                color = OceanThemeAccessor.currentOceanColors().textMuted,
            )
        }
        Column(horizontalAlignment = Alignment.End) {
            AmountText(
                value = connection.monthlyBillAmount.parseDoubleOrZero(),
                style = MaterialTheme.typography.titleSmall,
            )
            // A null outstanding counts as zero, so the "owes" line appears only for a positive
            // balance and never for zero or negative amounts.
            val due = connection.outstanding ?: 0.0
            if (due > 0) {
                Text(
                    text = "owes ${formatRupees(due)}",
                    style = MaterialTheme.typography.labelSmall,
                    color = OceanThemeAccessor.currentOceanColors().danger,
                )
            }
        }
    }
}
