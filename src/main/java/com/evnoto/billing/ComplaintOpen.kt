/*
 * Callback that shows the complaint dialog with no prefill, clearing any text left by an earlier
 * prefilled opening.
 */
package com.evnoto.billing

import androidx.compose.runtime.MutableState

/** Opens the complaint dialog without a prefill. */
private class ComplaintOpen(
    private val complaintPrefill: MutableState<String?>,
    private val showComplaint: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        complaintPrefill.value = null
        showComplaint.value = true
    }
}
