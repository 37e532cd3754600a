/*
 * Renders one staff complaint as a row, with the customer name and code on the left and a Call
 * button on the right. Both tap targets pass the shared complaint state and the constructor
 * callbacks to action objects, which are created anew on each composition.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evnoto.billing.data.StaffComplaint
import com.evnoto.billing.ui.theme.AppTheme
import com.evnoto.billing.ui.theme.accent
import com.evnoto.billing.ui.theme.blue
import com.evnoto.billing.ui.theme.slate
import com.evnoto.billing.ui.theme.textPrimary
import com.evnoto.billing.ui.theme.textSecondary

/**
 * Because invoke reads complaint.value, replacing the state's value recomposes this row.
 */
class ComplaintPanelContent(
    private val complaint: MutableState<StaffComplaint>,
    private val onDismiss: () -> Unit,
    private val onOpenCustomer: (String) -> Unit,
    private val onCall: (String, String, String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text column whatever width the button leaves, which keeps the
            // button at the row's end.
            Column(Modifier.weight(1f).clickable(onClick = OpenComplaintCustomerAction(complaint, onDismiss, onOpenCustomer))) {
                // A null name falls back to "Customer", and a null code renders as empty text.
                Text(
                    complaint.value.customerName ?: "Customer",
                    color = AppTheme.colors.textPrimary,
                    style = MaterialTheme.typography.titleSmall,
                )
                Text(
                    complaint.value.customerCode ?: "",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            FilledTonalButton(onClick = ComplaintCallAction(complaint, onCall)) { Text("Call") }
        }
    }
}
