package common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.ui.components.SurfaceCard
import com.evnoto.billing.ui.screens.PayButtonLabelLambda

// The challan's payment steps (StepIndicator, imported from common by the challan panel).

/** Pay, receipt sent, paid; [step] and the steps before it are marked done. */
@Composable
fun StepIndicator(step: Int, modifier: Modifier = Modifier) {
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        listOf("Pay", "Receipt sent", "Paid").forEachIndexed { index, label ->
            Text(
                label,
                Modifier.weight(1f),
                color = if (index <= step) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}

// Names imported from `common`: the staggered entrance modifier and the dashboard's balance card.

/** [app.billing.compose.appearAnimation]. */
fun Modifier.appearAnimation(index: Int): Modifier = app.billing.compose.appearAnimation(this, index)

/** The balance card: due, billed and paid, and the pay button (disabled while a challan is open). */
@Composable
fun SummaryCard(vm: AppViewModel, onPay: () -> Unit, modifier: Modifier) {
    val summary = vm.summary
    SurfaceCard(modifier.fillMaxWidth()) {
        com.evnoto.billing.ui.screens.BalanceFigures(summary)
        Button(
            onClick = onPay,
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
            enabled = vm.openChallan == null,
            content = PayButtonLabelLambda(vm.openChallan != null, summary?.outstanding ?: 0.0),
        )
    }
}
