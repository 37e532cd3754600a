/*
 * Returns a handler that closes the area dropdown by clearing areaOpen.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

fun ResetAreaOpenAction(areaOpen: MutableState<Boolean>): () -> Unit {
    return { areaOpen.value = false }
}
