/*
 * Shows the area's name and a wrapping row of filter chips for picking one of its plans, or none.
 * The selection lives in the planId state passed in: a plan chip is selected when its id equals
 * planId, and the extra "Not sure yet" chip is selected when planId is null. The price line
 * underneath follows the separate plan argument, not planId, so it appears only when a non-null
 * plan is passed.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.data.CatalogueArea
import com.evnoto.billing.data.PublicPlan
import com.evnoto.billing.ui.components.formatRupees
import com.evnoto.billing.ui.theme.OceanTheme
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.textPrimary
import com.evnoto.billing.ui.theme.textSecondary

// ---- Area → Plan picker ----

@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
internal fun ColumnScope.AreaPlansPanel(
    area: CatalogueArea,
    plan: PublicPlan?,
    planId: MutableState<String?>
) {
    Text(
        "Area",
        color = OceanThemeAccessor.currentOceanColors().textSecondary,
        style = MaterialTheme.typography.labelMedium
    )
    // A null area name renders as an empty Text rather than dropping the line.
    Text(
        area.name ?: "",
        color = OceanThemeAccessor.currentOceanColors().textPrimary,
        style = MaterialTheme.typography.titleMedium
    )
    Spacer(Modifier.height(10.dp))
    Text(
        "Package",
        color = OceanThemeAccessor.currentOceanColors().textSecondary,
        style = MaterialTheme.typography.labelMedium
    )
    Spacer(Modifier.height(6.dp))
    // Chips wrap onto further lines when they don't fit.
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // A null plan list gives no plan chips, so only the "Not sure yet" chip is shown.
        for (p in area.plans ?: emptyList()) {
            FilterChip(
                selected = p.id == planId.value,
                onClick = SelectPlanId(planId, p),
                label = { PlanSubtitleContent(p) }
            )
        }
        // A plan with a null id would also show as selected next to this chip whenever planId is
        // null.
        FilterChip(
            selected = planId.value == null,
            onClick = { planId.value = null },
            label = { Text("Not sure yet") }
        )
    }
    plan?.let {
        Spacer(Modifier.height(6.dp))
        // The installation part is appended only when installFee is above zero. With an installFee
        // of 0, the line is just the formatted price followed by " / month".
        Text(
            formatRupees(it.price) + " / month" +
                (if (it.installFee > 0) " · installation ${formatRupees(it.installFee)}" else ""),
            color = OceanThemeAccessor.currentOceanColors().textSecondary,
            style = MaterialTheme.typography.bodySmall.merge(OceanTheme.getTabularFigures())
        )
    }
}
