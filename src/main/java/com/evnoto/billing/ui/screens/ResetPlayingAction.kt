/*
 * Callback that sets the shared nullable playing state to false when invoked.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState

private class ResetPlayingAction(
    private val playing: MutableState<Boolean?>,
) : () -> Unit {
    override fun invoke() {
        playing.value = false
    }
}
