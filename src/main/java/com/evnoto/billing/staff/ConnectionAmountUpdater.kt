/*
 * Text-field callback bound to one draft index. With three drafts and i = 1, typing "500" gives a
 * new list whose middle draft has customAmount "500".
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

/** Replaces the typed amount of the connection at index [i] with the entered text. */
internal class ConnectionAmountUpdater(
    private val conns: MutableState<List<ConnectionDraft>>,
    private val i: Int,
) : (String) -> Unit {
    override fun invoke(s: String) {
        // Assigns a new list so the state registers a change; an out-of-range index leaves every
        // entry unchanged.
        conns.value = conns.value.mapIndexed { j, c -> if (j == i) c.copy(customAmount = s) else c }
    }
}
