/*
 * Starts a MediaPlayer as soon as it reports that it has finished preparing.
 */
package com.evnoto.billing.data;

import android.media.MediaPlayer;

public final class VoicePlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer it) {
        it.start();
    }
}
