/*
 * Text-change handler for the draft's custom amount: each edit stores the typed text as it is,
 * with no filtering or parsing.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

class DraftAmountSetter(
    private val draft: MutableState<ConnectionDraft>
) : Function1<String, Unit> {
    override fun invoke(amount: String) {
        // copy keeps every other draft field and stores a new value.
        draft.value = draft.value.copy(customAmount = amount)
    }
}
