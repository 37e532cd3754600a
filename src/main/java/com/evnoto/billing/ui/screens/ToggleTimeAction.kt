/*
 * Toggle callback: sets time to t, or clears it to an empty string if t is already chosen.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState

internal class ToggleTimeAction(
    private val time: MutableState<String>,
    private val t: String,
) : () -> Unit {
    override fun invoke() {
        time.value = if (time.value == t) "" else t
    }
}
