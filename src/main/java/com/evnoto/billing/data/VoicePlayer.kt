/*
 * Plays one audio source at a time, tracked by playingId, and tears the player down when playback
 * ends or fails.
 */
package com.evnoto.billing.data

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri

object VoicePlayer {
    private var player: MediaPlayer? = null
    var playingId: String? = null
        private set

    fun play(
        context: Context,
        id: String,
        uri: Uri,
        headers: Map<String, String> = emptyMap(),
        onDone: () -> Unit
    ) {
        // Releases any earlier player so a new play call replaces rather than overlaps it.
        stop()
        val nextPlayer = MediaPlayer()
        playingId = id
        player = nextPlayer
        nextPlayer.setOnCompletionListener {
            stop()
            onDone()
        }
        nextPlayer.setOnErrorListener { _, _, _ ->
            stop()
            onDone()
            // Returning true marks the error handled, so the completion listener is not also
            // called and onDone runs once.
            true
        }
        nextPlayer.setDataSource(context, uri, headers)
        // Preparation is asynchronous, so playback starts only from this callback.
        nextPlayer.setOnPreparedListener { it.start() }
        nextPlayer.prepareAsync()
    }

    fun stop() {
        player?.let {
            runCatching { it.stop() }
            it.release()
        }
        player = null
        playingId = null
    }
}
