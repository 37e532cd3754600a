/*
 * Counterpart of ComplaintOpen with the same two states, but it writes the given text as the
 * prefill before showing the dialog.
 */
package com.evnoto.billing

import androidx.compose.runtime.MutableState

/** Opens the complaint dialog prefilled with [text]. */
private class ComplaintPrefillSetter(
    private val complaintPrefill: MutableState<String?>,
    private val showComplaint: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        complaintPrefill.value = text
        showComplaint.value = true
    }
}
