package com.evnoto.billing.ui.components;

import org.jetbrains.annotations.NotNull;

public final class MotionTokens {
   @NotNull
   public static final MotionTokens INSTANCE;
   /**
    * The three durations are ordered Short < Medium < Long.
    */
   public static final int Long = 520;
   public static final int Medium = 320;
   public static final int Short = 180;
   @NotNull
   private static final m.u_2 Emphasized;
   @NotNull
   private static final m.u_2 Decelerate;
   public static final int $stable = 0;

   @NotNull
   public static m.u_2 getEmphasized() {
      return Emphasized;
   }

   @NotNull
   public static m.u_2 getDecelerate() {
      return Decelerate;
   }

   private MotionTokens() {
   }

   static {
      // INSTANCE is set before the curves. The getters are static and do not go through it.
      MotionTokens instance = new MotionTokens();
      INSTANCE = instance;
      Emphasized = new m.u_2(0.2F, 0.0F, 0.0F);
      Decelerate = new m.u_2(0.05F, 0.7F, 0.1F);
   }
}
