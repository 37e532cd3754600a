/*
 * Factory returning a new Compose MutableState of Boolean, starting false, on every call.
 */
package com.evnoto.billing

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object FalseStateFactory : () -> MutableState<Boolean> { override fun invoke() = mutableStateOf(false) }
