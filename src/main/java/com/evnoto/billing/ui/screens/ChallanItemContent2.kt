package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evnoto.billing.data.Challan
import components.ChallanStatusBadge

@Composable
fun ChallanItemContent2(
    challan: Challan,
    busy: Boolean,
    onUpload: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Passes the challan, busy flag and both callbacks to ChallanStatusBadge unchanged.
    ChallanStatusBadge(challan = challan, busy = busy, onUpload = onUpload, onDelete = onDelete, modifier = modifier)
}
