/*
 * Shows the customer total as muted label text, with the plural picked from the count: 1 gives "1
 * customer", while 0 gives "0 customers" and 5 gives "5 customers".
 */
package com.evnoto.billing.staff

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.evnoto.billing.ui.theme.OceanThemeAccessor
import com.evnoto.billing.ui.theme.textMuted

class CustomerCountTitle(private val vm: StaffViewModel) {
    @Composable
    operator fun invoke() {
        Text(
            "${vm.customersTotal} customer${if (vm.customersTotal == 1) "" else "s"}",
            color = OceanThemeAccessor.currentOceanColors.textMuted,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
