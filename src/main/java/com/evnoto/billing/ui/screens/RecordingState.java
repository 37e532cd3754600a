/*
 * Two recording states, Idle and Recording. VoiceRecorderDisposable checks for Recording before it
 * cancels.
 */
package com.evnoto.billing.ui.screens;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RecordingState {
   Idle,
   Recording;

   @NotNull
   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
