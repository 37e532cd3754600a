package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

// Appends a new row that carries over the last row's kind.
private fun ConnectionsRefresher(conns: MutableState<List<ConnectionRow>>): () -> Unit = {
                            conns.value = conns.value + ConnectionRow(conns.value.last().kind)
                        }
