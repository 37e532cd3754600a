/*
 * Each invocation creates a new MutableState holding an empty string.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object BlankStringSupplier : () -> MutableState<String> { override fun invoke() = mutableStateOf("") }
