// The challan card and entrance animation under the names the challan list item imports from widgets.
package widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.billing.compose.appearAnimation
import com.evnoto.billing.data.Challan

@Composable
fun ChallanStatusBadge(challan: Challan, busy: Boolean, onUploadReceipt: () -> Unit, onDelete: () -> Unit, modifier: Modifier = Modifier) =
    components.ChallanStatusBadge(challan, busy, onUploadReceipt, onDelete, modifier)

fun Modifier.appearAnimation(index: Int): Modifier = appearAnimation(this, index)
