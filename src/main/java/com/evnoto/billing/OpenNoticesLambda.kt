/*
 * Click handler that opens the notices view by setting the shared showNotices flag.
 */
package com.evnoto.billing

import androidx.compose.runtime.MutableState

class OpenNoticesLambda(private val showNotices: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { showNotices.value = true }
}
