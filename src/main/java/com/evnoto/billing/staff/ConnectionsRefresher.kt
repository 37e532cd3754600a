package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

// Appends a new, blank connection draft.
internal fun ConnectionsRefresher(conns: MutableState<List<ConnectionDraft>>): () -> Unit = {
                            conns.value = conns.value + ConnectionDraft()
                        }
