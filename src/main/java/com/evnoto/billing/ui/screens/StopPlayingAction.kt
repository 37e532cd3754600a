/*
 * Click action that sets the playing state to false; calling it when the state is already false
 * leaves it false.
 */
package com.evnoto.billing.ui.screens

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0

internal class StopPlayingAction(
    private val playing: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        playing.value = false
    }
}
