/*
 * Sets the shared showTyping state to true and never sets it back.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState

private class ShowTypingAction(
    private val showTyping: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showTyping.value = true
    }
}
