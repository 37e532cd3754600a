/*
 * Draws the balance card from the view model, with the summary figures first and a full-width pay
 * button under them. The open-challan check controls two things: whether the button is enabled and
 * which label PayButtonLabel builds. When the summary is null, 0.0 is passed as the outstanding
 * amount, so the label still gets a number.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.ui.components.SurfaceCard

/** The balance card: due, billed and paid, and the pay button (disabled while a challan is open). */
@Composable
fun SummaryCard(vm: AppViewModel, onPay: () -> Unit, modifier: Modifier) {
    val summary = vm.summary
    SurfaceCard(modifier.fillMaxWidth()) {
        BalanceFigures(summary)
        Button(
            onClick = onPay,
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
            enabled = vm.openChallan == null,
            content = PayButtonLabel(vm.openChallan != null, summary?.outstanding ?: 0.0),
        )
    }
}
