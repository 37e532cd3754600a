// One ledger line as the dashboard shows it ([home.LedgerRow]).
package ledger

import androidx.compose.runtime.Composable
import com.evnoto.billing.data.LedgerEntry

@Composable
fun LedgerRow(entry: LedgerEntry) = home.LedgerRow(entry)
