/*
 * Factory whose every call creates a new mutable string state seeded with the given initial area
 * id.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class InitialAreaIdProvider(private val initialAreaId: String) : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf(initialAreaId)
}
