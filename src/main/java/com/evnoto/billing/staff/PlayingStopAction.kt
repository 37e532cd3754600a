/*
 * A no-argument callback that sets the shared playing flag to false.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.MutableState

internal class PlayingStopAction(
    private val playing: MutableState<Boolean>
) : Function0<Unit> {
    override operator fun invoke() {
        playing.value = false
    }
}
