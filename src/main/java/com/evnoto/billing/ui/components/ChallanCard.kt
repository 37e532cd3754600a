package com.evnoto.billing.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evnoto.billing.data.Challan
import com.evnoto.billing.ui.screens.ChallanPanel

/** The challan panel in a surface card, at the payment step its status implies. */
@Composable
fun ChallanCard(challan: Challan, busy: Boolean, onUploadReceipt: () -> Unit, onDelete: () -> Unit, modifier: Modifier = Modifier) =
    SurfaceCard(modifier) { ChallanPanel(challan, challanStep(challan.status), onUploadReceipt, busy, onDelete) }

/** Pay (draft or rejected receipt), receipt being checked, paid. */
fun challanStep(status: String?): Int = when (status) {
    "PENDING_APPROVAL" -> 1
    "PAID", "APPROVED", "VERIFIED" -> 2
    else -> 0
}
