/*
 * Shows the day's collection totals in white text: a large headline total, then cash, bank and
 * month amounts in one row. A null Reconciliation replaces only the headline with a loading
 * placeholder. The three smaller amounts still render, with null passed through parseAmount.
 */
package com.evnoto.billing.staff

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.evnoto.billing.data.Reconciliation
import com.evnoto.billing.ui.components.AmountText

@Composable
fun ReconciliationSummary(today: Reconciliation?) {
    Column(Modifier.padding(20.dp)) {
        Text("Collected today", color = Color.White.copy(alpha = 0.8f), style = MaterialTheme.typography.labelLarge)
        if (today == null) {
            // Placeholder block while the totals are not loaded yet
            LoadingPlaceholder(Modifier.padding(vertical = 6.dp), height = 36.dp, width = 140.dp)
        } else {
            // todayTotal goes through parseAmount before display, so AmountText receives the
            // parsed value rather than the raw field.
            AmountText(
                parseAmount(today.todayTotal),
                style = MaterialTheme.typography.headlineMedium,
                color = Color.White,
                fontWeight = FontWeight.Bold,
            )
        }
        Spacer(Modifier.height(10.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(20.dp)) {
            // The ?. operator yields null when today is absent, so parseAmount decides what these
            // three rows show before loading finishes.
            showAmountRow("Cash", parseAmount(today?.todayCashTotal))
            showAmountRow("Bank", parseAmount(today?.todayBankTotal))
            showAmountRow("This month", parseAmount(today?.monthTotal))
        }
    }
}
