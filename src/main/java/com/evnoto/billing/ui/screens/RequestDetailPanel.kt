/*
 * Draws one service request inside a column: a header row with the reference number, a line
 * joining type, plan and area, and a status chip, then a step tracker, then any admin message. The
 * tracker takes its steps from getSteps as pairs of status code and label and marks each step up
 * to the one matching the request's status as done. Rejected requests skip the tracker, and a
 * blank or missing note skips the message box.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.evnoto.billing.data.RequestInfo
import com.evnoto.billing.ui.theme.BrandThemeAccessor
import androidx.compose.ui.graphics.Color
import com.evnoto.billing.ui.theme.primary
import com.evnoto.billing.ui.theme.secondary
import com.evnoto.billing.ui.theme.outline
import com.evnoto.billing.ui.theme.warm

class RequestDetailPanel(private val request: RequestInfo) {
    @Composable
    operator fun invoke(
        column: ColumnScope
    ) {
        with(column) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the text column the width the status chip leaves, keeping the
                // chip at the row's end.
                Column(Modifier.weight(1f)) {
                    // A missing reference number shows as an empty line rather than being skipped.
                    Text(
                        request.referenceNumber ?: "",
                        color = BrandThemeAccessor.currentColors().primary,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // planLine is null without a plan name; otherwise it is the plan plus the
                    // speed when known, so plan "Basic" at speed 100 gives "Basic · 100 Mbps".
                    val planLine = request.planName?.let { plan ->
                        listOfNotNull(plan, request.planSpeedMbps?.let { "${it.toInt()} Mbps" }).joinToString(" · ")
                    }
                    // Any type other than "PLAN_CHANGE", including null, is labelled as a new
                    // connection.
                    val typeLabel = if (request.type == "PLAN_CHANGE") "Package change" else "New connection"
                    // listOfNotNull drops a missing plan line or area, so separators appear only
                    // between parts that exist.
                    Text(
                        listOfNotNull(typeLabel, planLine, request.areaName).joinToString(" · "),
                        style = MaterialTheme.typography.bodySmall,
                        color = BrandThemeAccessor.currentColors().secondary
                    )
                }
                StatusChip(request.status)
            }
            // Rejected requests get no tracker, but the admin note below still shows.
            if (request.status != "REJECTED") {
                Spacer(Modifier.height(14.dp))
                // Each step's first value is matched against the status and its second is shown as
                // the label.
                val steps = getSteps()
                // An unknown status falls back to the first step.
                val activeIdx = steps.indexOfFirst { it.first == request.status }.let { if (it < 0) 0 else it }
                steps.forEachIndexed { i, step ->
                    val done = i <= activeIdx
                    Row(Modifier.padding(vertical = 3.dp), verticalAlignment = Alignment.CenterVertically) {
                        // Done steps get a filled circle with a check mark; pending steps get an
                        // outlined circle with no icon.
                        Box(
                            Modifier.size(18.dp).clip(CircleShape).background(
                                if (done) MaterialTheme.colorScheme.primary
                                else MaterialTheme.colorScheme.outlineVariant
                            ).border(
                                1.5.dp,
                                if (done) MaterialTheme.colorScheme.primary
                                else BrandThemeAccessor.currentColors().outline,
                                CircleShape
                            ),
                            contentAlignment = Alignment.Center
                        ) {
                            if (done) {
                                Icon(
                                    Icons.Filled.Check,
                                    contentDescription = null,
                                    modifier = Modifier.size(12.dp),
                                    tint = MaterialTheme.colorScheme.onPrimary
                                )
                            }
                        }
                        Spacer(Modifier.width(10.dp))
                        // For plan changes the "Connected" label reads "Package changed" while its
                        // status code stays the same; only the active step is bold, so it stands
                        // out among done steps.
                        Text(
                            if (request.type == "PLAN_CHANGE" && step.second == "Connected") "Package changed" else step.second,
                            style = MaterialTheme.typography.bodyMedium,
                            color = if (done) BrandThemeAccessor.currentColors().primary else Color(BrandThemeAccessor.currentColors().warm.toULong()),
                            fontWeight = if (i == activeIdx) FontWeight.SemiBold else FontWeight.Normal
                        )
                    }
                }
            }
            // A null or blank note skips the whole block, including its spacer.
            request.adminNotes?.takeIf { it.isNotBlank() }?.let {
                Spacer(Modifier.height(10.dp))
                // The background is applied before padding, so the 12dp inset sits inside the
                // tinted rounded area.
                Column(
                    Modifier.fillMaxWidth()
                        .background(MaterialTheme.colorScheme.surfaceVariant, MaterialTheme.shapes.medium)
                        .padding(12.dp)
                ) {
                    Text(
                        "Message from Brightwave",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelMedium
                    )
                    Text(
                        it,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}
