/*
 * Loops a fixed cycle on the shared CallController tone generator; the loop only stops at delay,
 * when the calling coroutine is cancelled.
 */
package com.evnoto.billing.call

import android.media.ToneGenerator
import kotlinx.coroutines.delay

/** Plays the ringback tone every four seconds until the coroutine is cancelled. */
internal suspend fun ringbackToneLoop() {
  while (true) {
    // Two seconds of tone, then two of silence; skipped while toneGenerator is null (or the
    // device has no tone generator).
    runCatching { CallController.toneGenerator?.startTone(ToneGenerator.TONE_SUP_RINGTONE, 2000) }
    delay(4000)
  }
}
