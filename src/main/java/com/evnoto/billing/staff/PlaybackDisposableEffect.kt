/*
 * Setup block for a DisposableEffect: it does nothing on entry and returns a PlayingDisposable
 * bound to the playing state.
 */
package com.evnoto.billing.staff

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class PlaybackDisposableEffect(val playing: MutableState<Boolean>) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(fx: DisposableEffectScope): DisposableEffectResult = PlayingDisposable(playing)
}
