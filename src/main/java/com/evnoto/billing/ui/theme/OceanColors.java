package com.evnoto.billing.ui.theme;

import n.x_2;

import w0.statics.q_2;

public final class OceanColors {
   public static final int $stable = 0;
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
      String inkText = q_2.i(this.ink);
      String mutedText = q_2.i(this.muted);
      String lineText = q_2.i(this.line);
      String okText = q_2.i(this.ok);
      String okTintText = q_2.i(this.okTint);
      String warnText = q_2.i(this.warn);
      String warnTintText = q_2.i(this.warnTint);
      String badText = q_2.i(this.bad);
      String badTintText = q_2.i(this.badTint);
      String heroTopText = q_2.i(this.heroTop);
      String heroBottomText = q_2.i(this.heroBottom);
      StringBuilder builder = x_2.g("OceanColors(ink=", inkText, ", muted=", mutedText, ", line=");
      a3.a_2.x(builder, lineText, ", ok=", okText, ", okTint=");
      a3.a_2.x(builder, okTintText, ", warn=", warnText, ", warnTint=");
      a3.a_2.x(builder, warnTintText, ", bad=", badText, ", badTint=");
      a3.a_2.x(builder, badTintText, ", heroTop=", heroTopText, ", heroBottom=");
      return a3.a_2.o(builder, heroBottomText, ")");
   }

   @Override
   public int hashCode() {
      int h = q_2.h;
      int result = Long.hashCode(this.ink) * 31;
      result = a3.a_2.c(this.muted, result, 31);
      result = a3.a_2.c(this.line, result, 31);
      result = a3.a_2.c(this.ok, result, 31);
      result = a3.a_2.c(this.okTint, result, 31);
      result = a3.a_2.c(this.warn, result, 31);
      result = a3.a_2.c(this.warnTint, result, 31);
      result = a3.a_2.c(this.bad, result, 31);
      result = a3.a_2.c(this.badTint, result, 31);
      result = a3.a_2.c(this.heroTop, result, 31);
      return Long.hashCode(this.heroBottom) + result;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof OceanColors)) {
            return false;
         }

         OceanColors colors = (OceanColors)other;
         if (!q_2.c(this.ink, colors.ink)) {
            return false;
         }

         if (!q_2.c(this.muted, colors.muted)) {
            return false;
         }

         if (!q_2.c(this.line, colors.line)) {
            return false;
         }

         if (!q_2.c(this.ok, colors.ok)) {
            return false;
         }

         if (!q_2.c(this.okTint, colors.okTint)) {
            return false;
         }

         if (!q_2.c(this.warn, colors.warn)) {
            return false;
         }

         if (!q_2.c(this.warnTint, colors.warnTint)) {
            return false;
         }

         if (!q_2.c(this.bad, colors.bad)) {
            return false;
         }

         if (!q_2.c(this.badTint, colors.badTint)) {
            return false;
         }

         if (!q_2.c(this.heroTop, colors.heroTop)) {
            return false;
         }

         if (!q_2.c(this.heroBottom, colors.heroBottom)) {
            return false;
         }
      }

      return true;
   }
}
