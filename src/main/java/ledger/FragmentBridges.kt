// One ledger line as the dashboard shows it: the month, the amount due and the ledger status badge.
package ledger

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnoto.billing.data.LedgerEntry
import com.evnoto.billing.ui.components.AmountText
import com.evnoto.billing.ui.components.StatusBadge

@Composable
fun LedgerRow(entry: LedgerEntry) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(entry.label, Modifier.weight(1f))
        AmountText(entry.due)
        StatusBadge(entry.status ?: "UNPAID", Modifier.padding(start = 8.dp), ledger = true)
    }
}
