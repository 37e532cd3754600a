/*
 * Text-change callback that writes each new string into the shared name state.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState

internal class NameChangeHandler(private val name: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) { name.value = it }
}
