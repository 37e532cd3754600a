/*
 * Factory object that returns a new MutableState holding null on every call, so no two callers
 * share one state.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.functions.Function0

internal object NullSupplier : Function0<MutableState<Any?>> {
    override fun invoke(): MutableState<Any?> = mutableStateOf(null)
}
