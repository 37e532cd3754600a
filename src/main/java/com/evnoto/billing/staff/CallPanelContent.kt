/*
 * Draws one row of a staff call list: a coloured call icon, three lines of call details, and a
 * call-back button when the call's customer has an id. The status wording depends on the missed
 * flag, the duration and the raw status, and is joined with the other details into one muted line.
 * The caller supplies onCall, which is handed to the button's click action together with the
 * customer.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.billing.compat.callIcon
import com.evnoto.billing.data.CallCustomer
import com.evnoto.billing.data.StaffCall
import com.evnoto.billing.ui.components.formatDate
import com.evnoto.billing.ui.screens.formatDuration
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.accent
import com.evnoto.billing.ui.theme.danger
import com.evnoto.billing.ui.theme.text
import com.evnoto.billing.ui.theme.textMuted

@Composable
fun CallPanelContent(missed: Boolean, call: StaffCall, onCall: (String?, String, String) -> Unit, inbound: Boolean) {
    // The icon is red-toned for missed calls and accent-toned otherwise.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            imageVector = callIcon(),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = if (missed) {
                OceanThemeAccessor.currentOceanColors().danger
            } else {
                OceanThemeAccessor.currentOceanColors().accent
            },
        )
        Spacer(Modifier.width(12.dp))
        // The weighted column takes the leftover width, so the call-back button stays pinned to
        // the end of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = call.customer?.fullName ?: "Customer",
                style = MaterialTheme.typography.titleSmall,
                color = OceanThemeAccessor.currentOceanColors().text,
            )
            // A missed call shows "Missed" only when the status is exactly "MISSED", and
            // "Declined" for any other status, null included. Otherwise a known duration wins over
            // the status, and a null status leaves status null.
            val status = when {
                missed -> if (call.status == "MISSED") "Missed" else "Declined"
                call.durationSeconds != null -> formatDuration(call.durationSeconds)
                else -> call.status?.lowercase()
            }
            // listOfNotNull drops null parts before joining with a middle dot, so customer code
            // "C1", an inbound call, status "Missed" and no admin name give "C1 · From customer ·
            // Missed".
            Text(
                text = listOfNotNull(
                    call.customer?.customerCode,
                    if (inbound) "From customer" else "To customer",
                    status,
                    call.adminName,
                ).joinToString(" \u00B7 "),
                style = MaterialTheme.typography.bodySmall,
                color = OceanThemeAccessor.currentOceanColors().textMuted,
            )
            Text(
                text = formatDate(call.createdAt),
                style = MaterialTheme.typography.labelSmall,
                color = OceanThemeAccessor.currentOceanColors().textMuted,
            )
        }
        val customer = call.customer
        // No button is shown when the customer is null or has no id.
        if (customer?.id != null) {
            // Keyed on onCall and customer, so the click action is rebuilt only when one of them
            // changes, not on every recomposition.
            val onClick = remember(onCall, customer) { CallCustomerClickAction(onCall, customer) }
            FilledTonalIconButton(
                onClick = onClick,
                content = StaffComposableSingletons.callBackIconSlot,
            )
        }
    }
}
