/*
 * Lazy-list item that heads the receipts section, followed by a short muted hint whose wording
 * depends on whether the user is an admin.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import com.evnoto.billing.ui.components.SectionHeader
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.mutedText

@Composable
fun LazyItemScope.ReceiptsSectionItem(vm: StaffViewModel) {
    SectionHeader("Receipts to check")
    // Admins get the review steps (compare with the bank statement, then approve or reject). Other
    // staff are told only that customers uploaded these receipts and that an admin approves them.
    Text(
        text = if (vm.isAdmin()) {
            "Open a receipt, compare it with the bank statement, then approve or reject."
        } else {
            "Bank receipts customers uploaded. An admin approves them."
        },
        color = OceanThemeAccessor.currentOceanColors().mutedText,
        style = MaterialTheme.typography.bodySmall,
    )
}
