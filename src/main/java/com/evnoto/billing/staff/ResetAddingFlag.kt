/*
 * Builds a callback that sets the adding flag back to false.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

fun ResetAddingFlag(adding: MutableState<Boolean>): () -> Unit = {
    adding.value = false
}
