package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

// Appends a new, blank connection draft.
internal fun AddConnectionDraftAction(conns: MutableState<List<ConnectionDraft>>): () -> Unit = {
                            conns.value = conns.value + ConnectionDraft()
                        }
