/*
 * Renders one staff complaint as a padded, full-width card. The card has a header row with the
 * ticket number and a status chip, then the subject, a customer line and a footer of metadata.
 * Each nullable field of the complaint falls back to an empty string, a fixed word or another
 * field, so a sparse record still draws.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnoto.billing.data.StaffComplaint
import com.evnoto.billing.ui.components.formatDate
import com.evnoto.billing.ui.screens.labelFor
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.textSecondary
import com.evnoto.billing.ui.theme.textPrimary

@Composable
fun ComplaintRow(complaint: StaffComplaint) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the ticket text all width left over by the chip, which keeps the
            // chip pushed to the row's end.
            Text(complaint.ticketNumber ?: "", modifier = Modifier.weight(1f), color = OceanThemeAccessor.colors.textPrimary, style = MaterialTheme.typography.labelMedium)
            showStatusChip(toStatusChipModel(complaint.status))
        }
        Spacer(Modifier.height(6.dp))
        // A null subject shows the category label instead, and long text is clipped to one line
        // with an ellipsis.
        Text(complaint.subject ?: labelFor(complaint.category), color = OceanThemeAccessor.colors.textPrimary, style = MaterialTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // A missing name shows "Customer", and a missing code leaves a trailing separator, e.g.
        // "Customer · ".
        Text("${complaint.customerName ?: "Customer"} · ${complaint.customerCode ?: ""}", color = OceanThemeAccessor.colors.textSecondary, style = MaterialTheme.typography.bodySmall)
        // listOfNotNull drops the voice-note part unless hasVoiceNote is exactly true (null counts
        // as no), and drops the handler part when nobody is assigned. With neither, only the
        // formatted date part is left, with no separator.
        Text(listOfNotNull(if (complaint.hasVoiceNote == true) "🎙 Voice note" else null, complaint.assignedToName?.let { "Handled by $it" }, formatDate(complaint.createdAt)).joinToString(" · "), Modifier.padding(top = 6.dp), color = OceanThemeAccessor.colors.textSecondary, style = MaterialTheme.typography.labelSmall)
    }
}
