/*
 * Factory whose every call creates a new, independent mutable string state starting empty.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

public object EmptyStringProvider : () -> MutableState<String> {
    public override fun invoke(): MutableState<String> = mutableStateOf("")
}
