/*
 * Callback that sets the shared playing state to false.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState

internal class StopPlayingHandler(private val playing: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { playing.value = false }
}
