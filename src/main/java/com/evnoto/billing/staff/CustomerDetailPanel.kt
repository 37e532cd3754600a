/*
 * Shows one staff customer inside a Panel: an avatar and name header with the code and plan
 * beneath it, then rows for the outstanding amount and the monthly bill. The customer, amount and
 * outstanding states are not changed here. They are passed to ClearCustomerFormAction for the
 * Clear button, and outstanding is also passed to OutstandingAmountText.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.data.StaffCustomer
import com.evnoto.billing.ui.components.InfoRow
import com.evnoto.billing.ui.components.Panel
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.primary
import com.evnoto.billing.ui.theme.secondary

@Composable
fun CustomerDetailPanel(
    c:           StaffCustomer,
    customerId:  String?,
    customer:    MutableState<Any?>,
    amount:      MutableState<Any?>,
    outstanding: MutableState<Any?>,
) {
    Panel {
        Row(verticalAlignment = Alignment.CenterVertically) {
            CustomerAvatar(c.fullName)
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                // A null fullName is shown as an empty string, while CustomerAvatar above gets the
                // raw nullable value.
                Text(c.fullName ?: "", color = OceanThemeAccessor.colors.primary, style = MaterialTheme.typography.titleMedium)
                // listOfNotNull drops missing parts, so code "C1" with no plan shows just "C1"
                // with no dangling separator, and if both are null the line is empty.
                Text(listOfNotNull(c.customerCode, c.planName).joinToString(" · "),
                    color = OceanThemeAccessor.colors.secondary, style = MaterialTheme.typography.bodySmall)
            }
            // Only offered when no customer id was handed in
            if (customerId == null) TextButton(onClick = ClearCustomerFormAction(customer, amount, outstanding)) { Text("Clear") }
        }
        Spacer(Modifier.height(10.dp))
        InfoRow("Outstanding") { OutstandingAmountText(outstanding) }
        InfoRow("Monthly bill") { MonthlyBillAmountContent(c) }
    }
}
