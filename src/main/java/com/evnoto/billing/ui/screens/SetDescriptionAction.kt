/*
 * Text-change callback that copies each new string into the shared description state.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState

private class SetDescriptionAction(
    private val description: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        description.value = it
    }
}
