/*
 * Renders one uploaded payment submission as a row. The customer name, the code with the challan
 * number, and the upload time sit on the left, and the challan total sits on the right. Each step
 * of the submission, challan and customer chain is null-safe, so a submission without a challan
 * still draws with placeholder text.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.data.Submission
import com.evnoto.billing.ui.components.AmountText
import com.evnoto.billing.ui.components.formatDate
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.textSecondary
import com.evnoto.billing.ui.theme.textPrimary

@Composable
fun SubmissionRow(submission: Submission) {
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) lets the text column take the leftover width, which pushes the amount to the
        // right edge.
        Column(Modifier.weight(1f)) {
            Text("${submission.challan?.customer?.fullName ?: "Customer"}", color = OceanThemeAccessor.colors.textPrimary, style = MaterialTheme.typography.titleSmall)
            // A missing code and challan number leave just " · ".
            Text("${submission.challan?.customer?.customerCode ?: ""} · ${submission.challan?.challanNumber ?: ""}", color = OceanThemeAccessor.colors.textSecondary, style = MaterialTheme.typography.bodySmall)
            Text("Uploaded ${formatDate(submission.uploadedAt)}", color = OceanThemeAccessor.colors.textSecondary, style = MaterialTheme.typography.labelSmall)
        }
        // The total goes through parseAmount and is null when the challan or its total is missing.
        AmountText(parseAmount(submission.challan?.totalAmount), style = MaterialTheme.typography.titleMedium)
    }
}
