/*
 * Callback that hides the notifications panel by clearing its visibility flag.
 */
package com.evnoto.billing

import androidx.compose.runtime.MutableState

/** Closes the notifications panel. */
private class NoticesDismiss(
    private val showNotices: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showNotices.value = false
    }
}
