/*
 * Holds eleven packed colour values as one immutable value object. The constructor sets every
 * field once and nothing changes them afterwards, so two instances built from the same values
 * compare equal. Each value is read back through its own getter. toString, equals and hashCode all
 * visit the fields in the same declaration order, from ink to heroBottom. Every value goes through
 * PackedColors for printing and comparison, and through Long.hashCode or HashCodes.step for
 * hashing.
 */
package com.evnoto.billing.ui.theme;

import com.evnoto.billing.HashCodes;

import com.evnoto.billing.Strings;

public final class OceanColors {
   public static final int $stable = 0;
   /**
    * Each colour is kept as a raw long and only interpreted by PackedColors, so any long is
    * accepted here without range checks.
    */
   private final long ink;
   private final long muted;
   private final long line;
   private final long ok;
   private final long okTint;
   private final long warn;
   private final long warnTint;
   private final long bad;
   private final long badTint;
   private final long heroTop;
   private final long heroBottom;

   /**
    * The arguments are positional and all share the type long, so swapping two of them at a call
    * site compiles without error; the order must match the field list exactly.
    */
   public OceanColors(long ink, long muted, long line, long ok, long okTint, long warn, long warnTint, long bad, long badTint, long heroTop, long heroBottom) {
      this.ink = ink;
      this.muted = muted;
      this.line = line;
      this.ok = ok;
      this.okTint = okTint;
      this.warn = warn;
      this.warnTint = warnTint;
      this.bad = bad;
      this.badTint = badTint;
      this.heroTop = heroTop;
      this.heroBottom = heroBottom;
   }

   public final long getBad() {
      return this.bad;
   }

   public final long getBadTint() {
      return this.badTint;
   }

   public final long getHeroBottom() {
      return this.heroBottom;
   }

   public final long getHeroTop() {
      return this.heroTop;
   }

   public final long getInk() {
      return this.ink;
   }

   public final long getLine() {
      return this.line;
   }

   public final long getMuted() {
      return this.muted;
   }

   public final long getOk() {
      return this.ok;
   }

   public final long getOkTint() {
      return this.okTint;
   }

   public final long getWarn() {
      return this.warn;
   }

   public final long getWarnTint() {
      return this.warnTint;
   }

   @Override
   public String toString() {
      // Each colour is rendered by PackedColors.toString rather than printed as a number, so the
      // output shows the converted form, not the raw long.
      String inkText = PackedColors.toString(this.ink);
      String mutedText = PackedColors.toString(this.muted);
      String lineText = PackedColors.toString(this.line);
      String okText = PackedColors.toString(this.ok);
      String okTintText = PackedColors.toString(this.okTint);
      String warnText = PackedColors.toString(this.warn);
      String warnTintText = PackedColors.toString(this.warnTint);
      String badText = PackedColors.toString(this.bad);
      String badTintText = PackedColors.toString(this.badTint);
      String heroTopText = PackedColors.toString(this.heroTop);
      String heroBottomText = PackedColors.toString(this.heroBottom);
      // The text is assembled in five append steps of up to five pieces each, giving
      // "OceanColors(ink=..., muted=..., ..., heroBottom=...)" with the fields in declaration
      // order.
      StringBuilder builder = Strings.builder("OceanColors(ink=", inkText, ", muted=", mutedText, ", line=");
      Strings.append(builder, lineText, ", ok=", okText, ", okTint=");
      Strings.append(builder, okTintText, ", warn=", warnText, ", warnTint=");
      Strings.append(builder, warnTintText, ", bad=", badText, ", badTint=");
      Strings.append(builder, badTintText, ", heroTop=", heroTopText, ", heroBottom=");
      return Strings.appendAndGet(builder, heroBottomText, ")");
   }

   @Override
   public int hashCode() {
      // Starts the hash from ink times 31, then folds in nine more fields through HashCodes.step
      // with the same multiplier 31.
      int result = Long.hashCode(this.ink) * 31;
      result = HashCodes.step(this.muted, result, 31);
      result = HashCodes.step(this.line, result, 31);
      result = HashCodes.step(this.ok, result, 31);
      result = HashCodes.step(this.okTint, result, 31);
      result = HashCodes.step(this.warn, result, 31);
      result = HashCodes.step(this.warnTint, result, 31);
      result = HashCodes.step(this.bad, result, 31);
      result = HashCodes.step(this.badTint, result, 31);
      result = HashCodes.step(this.heroTop, result, 31);
      // heroBottom is added without a further multiply, so it enters the result unscaled, as the
      // last term of the chain.
      return Long.hashCode(this.heroBottom) + result;
   }

   @Override
   public boolean equals(Object other) {
      // The identity check skips every field comparison when an object is compared with itself,
      // and falls through to return true.
      if (this != other) {
         if (!(other instanceof OceanColors)) {
            return false;
         }

         OceanColors colors = (OceanColors)other;
         // Fields are compared one by one through PackedColors.equal, and the first mismatch
         // returns false without checking the rest.
         if (!PackedColors.equal(this.ink, colors.ink)) {
            return false;
         }

         if (!PackedColors.equal(this.muted, colors.muted)) {
            return false;
         }

         if (!PackedColors.equal(this.line, colors.line)) {
            return false;
         }

         if (!PackedColors.equal(this.ok, colors.ok)) {
            return false;
         }

         if (!PackedColors.equal(this.okTint, colors.okTint)) {
            return false;
         }

         if (!PackedColors.equal(this.warn, colors.warn)) {
            return false;
         }

         if (!PackedColors.equal(this.warnTint, colors.warnTint)) {
            return false;
         }

         if (!PackedColors.equal(this.bad, colors.bad)) {
            return false;
         }

         if (!PackedColors.equal(this.badTint, colors.badTint)) {
            return false;
         }

         if (!PackedColors.equal(this.heroTop, colors.heroTop)) {
            return false;
         }

         if (!PackedColors.equal(this.heroBottom, colors.heroBottom)) {
            return false;
         }
      }

      return true;
   }
}
