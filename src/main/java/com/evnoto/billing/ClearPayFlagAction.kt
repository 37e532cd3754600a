/*
 * Callable action that sets the shared showPay state back to false.
 */
package com.evnoto.billing

import androidx.compose.runtime.MutableState

internal class ClearPayFlagAction(private val showPay: MutableState<Boolean>) : () -> Unit { override fun invoke() { showPay.value = false } }
