/*
 * Lays out the customer's details as labelled info rows in a column. A divider sits only between
 * rows, never before the first or after the last. Each row's content is a small composable class
 * built from the same customer and invoked right away.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.evnoto.billing.data.StaffCustomer
import com.evnoto.billing.ui.components.InfoRow
import com.evnoto.billing.ui.components.SectionDivider

class CustomerDetailsPanel(private val cust: StaffCustomer) {
    @Composable
    operator fun ColumnScope.invoke() {
        InfoRow("Package") { CustomerPlanSummary(cust)() }
        SectionDivider()
        InfoRow("Monthly bill") { MonthlyBillAmountContent(cust)() }
        SectionDivider()
        InfoRow("Area") { AreaNameContent(cust)() }
        SectionDivider()
        InfoRow("Phone") { CustomerPhoneText(cust)() }
        SectionDivider()
        InfoRow("CNIC") { CnicOrPrimaryText(cust)() }
        SectionDivider()
        InfoRow("Connected") { ConnectionDateContent(cust)() }
        // The address row and its divider appear only when the address is not null, empty or
        // whitespace.
        if (!cust.address.isNullOrBlank()) {
            SectionDivider()
            InfoRow("Address") { AddressRow(cust)() }
        }
    }
}
