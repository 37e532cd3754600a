/*
 * Builds a callback that drops the draft at index i; an out-of-range i removes nothing.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

fun RemoveConnectionAt(conns: MutableState<List<ConnectionDraft>>, i: Int): () -> Unit = { conns.value = conns.value.filterIndexed { ix, _ -> ix != i } }
