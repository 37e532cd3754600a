/*
 * Maps six SpeedPhase constants (Idle, Ping, Download, Upload, Done and Error) to case numbers 1
 * to 6 in that order, indexed by ordinal.
 */
package com.evnoto.billing.ui.screens;

import com.evnoto.billing.data.SpeedPhase;

/** Switch table from SpeedPhase ordinals to case numbers. */
public abstract class SpeedPhaseSwitchMap {
   public static final int[] $EnumSwitchMapping$0;

   static {
      // The length follows values(), so any phase not listed here reads 0. A NoSuchFieldError for
      // a listed constant is caught so the remaining slots still fill.
      int[] mapping = new int[SpeedPhase.values().length];

      try {
         mapping[SpeedPhase.Idle.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         mapping[SpeedPhase.Ping.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         mapping[SpeedPhase.Download.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         mapping[SpeedPhase.Upload.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         mapping[SpeedPhase.Done.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         mapping[SpeedPhase.Error.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      $EnumSwitchMapping$0 = mapping;
   }
}
