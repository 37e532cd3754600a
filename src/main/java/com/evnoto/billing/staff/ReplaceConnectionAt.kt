/*
 * Builds a callback that swaps the draft at index i for ConnectionDraft(v) and keeps the others;
 * an out-of-range i changes nothing.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

fun ReplaceConnectionAt(conns: MutableState<List<ConnectionDraft>>, i: Int): (String) -> Unit =
    { v -> conns.value = conns.value.mapIndexed { ix, c -> if (ix == i) ConnectionDraft(v) else c } }
