/*
 * Builds the lazy-list item content that shows one challan as a card, reading the view model's
 * busy flag each time it composes.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evnoto.billing.ui.components.ChallanCard
import app.billing.compose.appearAnimation
import com.evnoto.billing.AppViewModel
import com.evnoto.billing.data.Challan

/**
 * Delete only stores this challan in confirmDelete for a later confirmation step, while upload
 * hands the same challan to the caller.
 */
fun ChallanItemContent(
    challan: Challan,
    vm: AppViewModel,
    onUploadReceipt: (Challan) -> Unit,
    confirmDelete: MutableState<Challan?>,
): @Composable LazyItemScope.() -> Unit = {
    val busy = vm.isBusy
    ChallanCard(
        challan, busy,
        onUploadReceipt = { onUploadReceipt(challan) },
        onDelete = { confirmDelete.value = challan },
        modifier = Modifier.appearAnimation(3),
    )
}
