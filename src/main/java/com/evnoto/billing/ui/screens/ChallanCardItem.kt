/*
 * Forwards a challan card's data and its upload and delete callbacks to ChallanCard, renaming
 * onUpload to onUploadReceipt.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evnoto.billing.data.Challan
import com.evnoto.billing.ui.components.ChallanCard

@Composable
fun ChallanCardItem(
    challan: Challan,
    busy: Boolean,
    onUpload: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Passes the challan, busy flag and both callbacks to ChallanCard unchanged.
    ChallanCard(challan = challan, busy = busy, onUploadReceipt = onUpload, onDelete = onDelete, modifier = modifier)
}
