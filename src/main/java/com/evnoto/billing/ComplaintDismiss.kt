/*
 * Callback that hides the complaint dialog by clearing its shared visibility flag.
 */
package com.evnoto.billing

import androidx.compose.runtime.MutableState

/** Closes the complaint dialog. */
private class ComplaintDismiss(
    private val showComplaint: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showComplaint.value = false
    }
}
