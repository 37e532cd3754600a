/*
 * Records mono AAC microphone audio to a cache file for at most MAX_SECONDS. start opens a fresh
 * file and recorder, level and elapsedSeconds read live state while recording, and stop or cancel
 * ends it. stop keeps the file and returns its rounded length; cancel, or a failed stop, deletes
 * it.
 */
package com.evnoto.billing.data

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import java.io.File
import java.io.IOException
import kotlin.jvm.Throws
import kotlin.math.round

class VoiceRecorder(private val context: Context) {
    private var recorder: MediaRecorder? = null
    private var startedAt = 0L
    var file: File? = null
        private set

    @Throws(IOException::class)
    fun start(): File {
        // Discards any recording still in progress, deleting its file, before a new one begins.
        cancel()
        val next = File(context.cacheDir, "voice-note-${System.currentTimeMillis()}.m4a")
        @Suppress("DEPRECATION")
        val rec = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(context) else MediaRecorder()
        rec.setAudioSource(MediaRecorder.AudioSource.MIC)
        rec.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        rec.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        rec.setAudioChannels(1)
        rec.setAudioSamplingRate(22_050)
        rec.setAudioEncodingBitRate(16_000)
        // 180 seconds becomes 180,000 milliseconds.
        rec.setMaxDuration(MAX_SECONDS * 1_000)
        rec.setOutputFile(next.absolutePath)
        // A recorder that cannot prepare or start (e.g. the microphone is busy) is released.
        try { rec.prepare(); rec.start() } catch (e: Exception) { rec.release(); throw e }
        recorder = rec
        file = next
        startedAt = System.currentTimeMillis()
        return next
    }

    fun level(): Float {
        val amp = runCatching { recorder?.maxAmplitude ?: 0 }.getOrDefault(0)
        // Scales the peak amplitude to 0..1, so 16,384 gives about 0.5; 0 when idle or unreadable.
        return amp / 32_767f
    }

    val elapsedSeconds: Int
        get() = if (recorder == null) 0 else ((System.currentTimeMillis() - startedAt) / 1_000).toInt()

    fun stop(): Int? {
        val rec = recorder ?: return null
        // Rounded half to even, recordings shorter than one second are discarded
        val seconds = round((System.currentTimeMillis() - startedAt) / 1_000.0).toInt()
        // Cleared before stopping so elapsedSeconds and level read as idle even if stop throws.
        recorder = null
        val stopped = runCatching { rec.stop() }.isSuccess
        rec.release()
        // A stop that throws leaves an unusable file, which is deleted like one that is too short.
        if (!stopped || seconds < 1) {
            file?.delete()
            file = null
            return null
        }
        return seconds
    }

    fun cancel() {
        recorder?.let {
            runCatching { it.stop() }
            it.release()
        }
        recorder = null
        file?.delete()
        file = null
    }

    companion object {
        const val MAX_SECONDS = 180
    }
}
