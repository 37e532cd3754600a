// The challan card (ChallanStatusBadge): the challan panel in a surface card, at the payment step its status implies.
package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evnoto.billing.data.Challan
import com.evnoto.billing.ui.components.SurfaceCard
import com.evnoto.billing.ui.screens.ChallanPanel

@Composable
fun ChallanStatusBadge(challan: Challan, busy: Boolean, onUpload: () -> Unit, onDelete: () -> Unit, modifier: Modifier = Modifier) =
    SurfaceCard(modifier) { ChallanPanel(challan, challanStep(challan.status), onUpload, busy, onDelete) }

/** Pay (draft or rejected receipt), receipt being checked, paid. */
fun challanStep(status: String?): Int = when (status) {
    "PENDING_APPROVAL" -> 1
    "PAID", "APPROVED", "VERIFIED" -> 2
    else -> 0
}
