/*
 * Builds a callback that clears adding and bumps the reload counter, for example from 3 to 4, so
 * readers of reload see a new value.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

fun ResetAndReloadAction(adding: MutableState<Boolean>, reload: MutableIntState): () -> Unit = { adding.value = false; reload.intValue++ }
