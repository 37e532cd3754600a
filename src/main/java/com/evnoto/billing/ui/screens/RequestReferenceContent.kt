package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.data.RequestInfo
import com.evnoto.billing.ui.theme.TabularFigures
import com.evnoto.billing.ui.theme.OceanTheme
import com.evnoto.billing.ui.theme.accent
import com.evnoto.billing.ui.theme.textSecondary

/** Request reference number with area and plan summary. */
class RequestReferenceContent(
    private val request: RequestInfo,
) {

    /**
     * Stacks the label, the reference number and a summary line, so it must be called inside a
     * column.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Text(
            "Your reference",
            color = OceanTheme.colors.textSecondary,
            style = MaterialTheme.typography.labelMedium,
        )
        // A null referenceNumber shows as an empty text, so the layout keeps its height.
        Text(
            request.referenceNumber.orEmpty(),
            color = OceanTheme.colors.accent,
            style = MaterialTheme.typography.headlineSmall.merge(TabularFigures),
        )
        Spacer(Modifier.height(8.dp))
        // The speed is only shown when a plan name exists, and toInt truncates the value, so 99.9
        // becomes "99 Mbps".
        val pkg = request.planName?.let { name ->
            val speed = request.planSpeedMbps?.let { mbps -> "${mbps.toInt()} Mbps" }
            listOfNotNull(name, speed).joinToString(" \u00b7 ")
        }
        // Null parts are dropped before joining; for example, area "North", plan "Fibre" and 100.0
        // give "North · Fibre · 100 Mbps", and if every part is null the line is empty.
        val meta = listOfNotNull(request.areaName, pkg).joinToString(" \u00b7 ")
        Text(
            meta,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
