/*
 * Builds a callback that resets the recorded state to null.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

fun ClearRecordedAction(recorded: MutableState<Any?>): () -> Unit = {
    recorded.value = null
}
