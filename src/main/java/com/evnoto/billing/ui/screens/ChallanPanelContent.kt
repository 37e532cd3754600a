/*
 * Renders one challan as column content: a header row with the challan number, period and status
 * badge, then the total amount, the payment step indicator and a section picked by status. Only
 * the PENDING_APPROVAL, REJECTED and DRAFT statuses add a section, so any other status ends after
 * the step indicator. The caller supplies the upload and delete callbacks and the busy flag, which
 * is passed to each action button and disables the delete button.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.material.icons.outlined.Timer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.data.Challan
import com.evnoto.billing.ui.components.ActionButton
import com.evnoto.billing.ui.components.AmountText
import com.evnoto.billing.ui.components.StatusBadge
import com.evnoto.billing.ui.components.StatusLabel
import com.evnoto.billing.ui.components.StatusTone
import com.evnoto.billing.ui.theme.AppThemeAccessor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Upload
import androidx.compose.ui.text.font.FontWeight

/** Panel for a challan: amount, payment step and what to do next for its status. */
internal class ChallanPanelContent(
    private val challan: Challan,
    private val step: Int,
    private val onUpload: () -> Unit,
    private val busy: Boolean,
    private val onDelete: () -> Unit,
) {
    /**
     * The ColumnScope receiver means this must be called inside a Column, and it is what allows
     * Modifier.align(Alignment.End) on the delete button.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f gives the text column all width the badge does not need, so the badge
            // stays at the right edge.
            Column(Modifier.weight(1f)) {
                // A null challan number still prints the prefix, giving "Challan " with a trailing
                // space.
                Text("Challan ${challan.challanNumber.orEmpty()}", color = AppThemeAccessor.currentAppColors.ink, style = MaterialTheme.typography.titleMedium)
                Text(challan.periodLabel, color = AppThemeAccessor.currentAppColors.inkSoft, style = MaterialTheme.typography.bodySmall)
            }
            StatusBadge(challan.status)
        }

        Spacer(Modifier.height(12.dp))
        AmountText(challan.total, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(16.dp))
        StepIndicator(step = step)
        Spacer(Modifier.height(16.dp))

        // Statuses are matched as exact, case-sensitive strings; an unmatched value shows no
        // message or button.
        when (challan.status) {
            "PENDING_APPROVAL" -> {
                StatusLabel("We’ve got your receipt. Brightline’s team is checking it and your bill updates as soon as it’s confirmed.", StatusTone.Warn)
            }
            "REJECTED" -> {
                StatusLabel("Brightline couldn’t confirm your last receipt. Upload a clearer photo of the full receipt.", StatusTone.Bad)
                Spacer(Modifier.height(14.dp))
                ActionButton("Upload a new photo", onClick = onUpload, modifier = Modifier.fillMaxWidth(), busy = busy, icon = Icons.Outlined.Timer)
            }
            "DRAFT" -> {
                Text("Pay this amount at the bank or by bank transfer, then send us a clear photo of the receipt.", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
                Spacer(Modifier.height(14.dp))
                ActionButton("Upload receipt photo", onClick = onUpload, modifier = Modifier.fillMaxWidth(), busy = busy, icon = Icons.Outlined.Upload)
                // Disabled while busy, so a delete cannot start during an upload.
                TextButton(onClick = onDelete, enabled = !busy, modifier = Modifier.align(Alignment.End)) {

                }
            }
        }
    }
}
