/*
 * Lists five status tones from Neutral to Bad. The entries field is built once from values().
 */
package com.evnoto.billing.ui.components;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StatusTone {
   Neutral,
   Brand,
   Ok,
   Warn,
   Bad;

   @NotNull
   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
