/*
 * Typed singleton factory for empty-string text state. Unlike the Any-returning factories, its
 * callers get a MutableState<String> directly.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.functions.Function0

/**
 * Each call returns a new state that starts as an empty string.
 */
internal object EmptyStringStateSupplier : Function0<MutableState<String>> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
