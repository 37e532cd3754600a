/*
 * Text-change handler that builds a fresh ConnectionDraft from the typed area alone, so a plan or
 * amount in the earlier draft is not carried over.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

internal class DraftAreaSetter(
    private val draft: MutableState<ConnectionDraft>
) : Function1<String, Unit> {
    override operator fun invoke(it: String) {
        // Every edit stores a new draft built from the text. The previous draft is replaced, not
        // modified.
        draft.value = ConnectionDraft(it, 6)
    }
}
