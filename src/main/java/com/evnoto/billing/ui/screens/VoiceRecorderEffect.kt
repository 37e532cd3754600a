/*
 * DisposableEffect body that ignores its scope and returns a new VoiceRecorderDisposable for the
 * recorder and state on each run.
 */
package com.evnoto.billing.ui.screens

import com.evnoto.billing.data.VoiceRecorder

class VoiceRecorderEffect(private val recorder: VoiceRecorder, private val state: androidx.compose.runtime.MutableState<Any?>) : (androidx.compose.runtime.DisposableEffectScope) -> androidx.compose.runtime.DisposableEffectResult {
    override fun invoke(scope: androidx.compose.runtime.DisposableEffectScope) = VoiceRecorderDisposable(recorder, state)
}
