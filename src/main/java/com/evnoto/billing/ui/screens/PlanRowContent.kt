/*
 * Draws one row for a connection plan: a radio mark, a two-line text column and, when it can be
 * parsed, the monthly amount at the end. The title joins the plan name and speed, and the subtitle
 * joins whichever account details are present. Nothing in the row handles clicks, so changing the
 * selection is left to the caller.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.data.ConnectionInfo
import com.evnoto.billing.ui.components.AmountText
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.textPrimary
import com.evnoto.billing.ui.theme.onSurfaceVariant

@Composable
internal fun PlanRowContent(selected: Boolean, info: ConnectionInfo) {
    Row(
        modifier = Modifier
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With onClick set to null, the radio button only shows the selected flag and does not
        // respond to taps.
        RadioButton(selected = selected, onClick = null)
        Spacer(Modifier.width(10.dp))
        // Weight 1 lets the column take all the leftover width, which pushes the amount to the
        // row's end.
        Column(modifier = Modifier.weight(1f)) {
            val display = info.planName ?: "Custom rate"
            // With a null planName and speed 100, the title reads "Custom rate · 100 Mbps"; with a
            // null speed, the suffix is empty.
            val speedLabel = info.planSpeedMbps?.let { " · $it Mbps" } ?: ""
            Text(
                display + speedLabel,
                color = OceanThemeAccessor.current.textPrimary,
                style = MaterialTheme.typography.titleSmall
            )
            // Null entries are dropped before joining. For example, code "C12", a null area and
            // status "SUSPENDED" give "C12 · Suspended", and if all three are missing the line is
            // empty. Only the exact status "SUSPENDED" adds a word.
            val specifics = listOfNotNull(
                info.customerCode,
                info.areaName,
                if (info.status == "SUSPENDED") "Suspended" else null
            ).joinToString(" · ")
            Text(
                specifics,
                color = OceanThemeAccessor.currentOceanColors().onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // The amount is stored as a string, so if it is null or not a valid number, no amount is
        // shown at all.
        info.monthlyBillAmount?.toDoubleOrNull()?.let { amount ->
            AmountText(amount = amount, style = MaterialTheme.typography.titleSmall)
        }
    }
}
