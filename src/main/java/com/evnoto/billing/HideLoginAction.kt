/*
 * Callable action that clears showLogin, with the same body as ClearLoginFlagAction.
 */
package com.evnoto.billing

import androidx.compose.runtime.MutableState

internal class HideLoginAction(private val showLogin: MutableState<Boolean>) : () -> Unit { override fun invoke() { showLogin.value = false } }
