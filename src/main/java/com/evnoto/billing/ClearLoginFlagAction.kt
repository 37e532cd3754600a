/*
 * Callable action that sets the shared showLogin state back to false.
 */
package com.evnoto.billing

import androidx.compose.runtime.MutableState

internal class ClearLoginFlagAction(private val showLogin: MutableState<Boolean>) : () -> Unit { override fun invoke() { showLogin.value = false } }
