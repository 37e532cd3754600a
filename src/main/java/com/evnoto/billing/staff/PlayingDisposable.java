package com.evnoto.billing.staff;

import com.evnoto.billing.data.VoicePlayer;

/** Stops the voice player when the effect leaves while it is playing. */
public final class PlayingDisposable implements androidx.compose.runtime.DisposableEffectResult {
    final androidx.compose.runtime.MutableState<Boolean> playing;

    public PlayingDisposable(androidx.compose.runtime.MutableState<Boolean> playing) {
        this.playing = playing;
    }

    @Override
    public final void dispose() {
        // Stop is called only when StaffScreens.isPlaying reports true for the held state at
        // dispose time.
        if (StaffScreens.isPlaying(playing)) {
            VoicePlayer.INSTANCE.stop();
        }
    }
}
