/*
 * Holds shared animation settings: three integer durations (520, 320 and 180) and two cubic Bézier
 * easing curves. The static initializer builds the curves once, and static getters hand them out.
 */
package com.evnoto.billing.ui.components;

import androidx.compose.animation.core.CubicBezierEasing;
import org.jetbrains.annotations.NotNull;

public final class MotionTokens {
   @NotNull
   public static final MotionTokens INSTANCE;
   public static final int Long = 520;
   public static final int Medium = 320;
   public static final int Short = 180;
   @NotNull
   private static final CubicBezierEasing Emphasized;
   @NotNull
   private static final CubicBezierEasing Decelerate;
   public static final int $stable = 0;

   @NotNull
   public static CubicBezierEasing getEmphasized() {
      return Emphasized;
   }

   @NotNull
   public static CubicBezierEasing getDecelerate() {
      return Decelerate;
   }

   private MotionTokens() {
   }

   static {
      MotionTokens instance = new MotionTokens();
      INSTANCE = instance;
      // The four arguments are the x and y of the two control points of a curve that runs from
      // (0,0) to (1,1).
      Emphasized = new CubicBezierEasing(0.2F, 0.0F, 0.0F, 1.0F);
      Decelerate = new CubicBezierEasing(0.05F, 0.7F, 0.1F, 1.0F);
   }
}
