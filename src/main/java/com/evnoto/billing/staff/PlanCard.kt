/*
 * Draws one plan row with a checkbox reflecting on, the plan name and speed, and the monthly price
 * at the end. The checkbox gets a null onCheckedChange, so it only displays the selection, and the
 * enclosing code must handle toggling.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.billing.compat.parseDoubleOrZero
import com.evnoto.billing.data.StaffPlan
import com.evnoto.billing.ui.theme.textPrimary
import com.evnoto.billing.ui.theme.textSecondary
import com.evnoto.billing.ui.components.AmountText
import com.evnoto.billing.ui.theme.OceanThemeAccessor

@Composable
fun PlanCard(on: Boolean, plan: StaffPlan) {
    Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = on, onCheckedChange = null); Spacer(Modifier.width(8.dp))
        // toInt truncates the speed, so 7.9 shows as "7 Mbps". A null speed shows "Cable / no
        // speed", and a null name shows blank.
        Column(Modifier.weight(1f)) { Text(plan.name?:"", color = OceanThemeAccessor.colors.textPrimary, style = MaterialTheme.typography.titleSmall); Text(plan.speedMbps?.let { "${it.toInt()} Mbps" }?:"Cable / no speed", color = OceanThemeAccessor.colors.textSecondary, style = MaterialTheme.typography.bodySmall) }
        // The price string is turned into a number by parseDoubleOrZero before AmountText formats
        // it.
        AmountText(plan.monthlyPrice.parseDoubleOrZero(), style = MaterialTheme.typography.titleSmall)
    }
}
