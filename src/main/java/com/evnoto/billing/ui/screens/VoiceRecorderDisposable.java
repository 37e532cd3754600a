/*
 * Cleanup that runs when the effect leaves composition. It reads the shared MutableState holding a
 * RecordingState, cancels the recorder only while Recording, and stops the shared VoicePlayer in
 * every case.
 */
package com.evnoto.billing.ui.screens;

import com.evnoto.billing.data.VoicePlayer;
import com.evnoto.billing.data.VoiceRecorder;

/** On dispose, cancels a running recording and stops playback. */
public final class VoiceRecorderDisposable implements androidx.compose.runtime.DisposableEffectResult {
   final androidx.compose.runtime.MutableState stateDelegate;
   final VoiceRecorder recorder;

   @Override
   public final void dispose() {
      // A null value passes the cast and is not Recording, so the recorder is left alone in that
      // case.
      if((RecordingState)this.stateDelegate.getValue() == RecordingState.Recording) {
         this.recorder.cancel();
      }

      // This runs even when nothing was recording, so any playback ends with the effect.
      VoicePlayer.INSTANCE.stop();
   }

   public VoiceRecorderDisposable(VoiceRecorder recorder, androidx.compose.runtime.MutableState stateDelegate) {
      super();
      this.stateDelegate = stateDelegate;
      this.recorder = recorder;
   }
}
