/*
 * Pairs an optional status label with a required StatusTone as an immutable value, and compares,
 * hashes and prints both fields.
 */
package com.evnoto.billing.ui.components;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/** A status label with its tone. */
final public class StatusInfo {
   @Nullable
   final private String label;
   @NotNull
   final private StatusTone tone;

   @Nullable
   public final String getLabel() {
      return this.label;
   }

   @NotNull
   public final StatusTone getTone() {
      return this.tone;
   }

   /**
    * Label may be null. Tone is required and is passed to checkNotNullParameter by name.
    */
   public StatusInfo(@Nullable String label, @NotNull StatusTone tone) {
      super();
      Intrinsics.checkNotNullParameter(tone, "tone");
      this.label = label;
      this.tone = tone;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof StatusInfo)) {
         return false;
      } else {
         StatusInfo info = (StatusInfo)other;
         // areEqual treats two null labels as equal, so two unlabelled infos match when their
         // tones match.
         if(!Intrinsics.areEqual(this.label, info.label)) {
            return false;
         } else {
            // Identity comparison is enough here because each enum constant is a single instance.
            return this.tone == info.tone;
         }
      }
   }

   @Override
   public final int hashCode() {
      // A null label adds 0, so an unlabelled info hashes to tone.hashCode() alone. This keeps the
      // hash consistent with equals.
      return (this.label == null ? 0 : this.label.hashCode()) * 31 + this.tone.hashCode();
   }

   @Override
   public final String toString() {
      String label = this.label;
      StatusTone tone = this.tone;
      StringBuilder builder = new StringBuilder();
      builder.append("StatusInfo(label=");
      // A null label appears as "label=null" in the output.
      builder.append(label);
      builder.append(", tone=");
      builder.append(tone);
      builder.append(")");
      return builder.toString();
   }
}
