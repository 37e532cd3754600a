/*
 * Turns StatusTone ordinals into case numbers in an order that differs from the declaration order:
 * Ok 1, Warn 2, Bad 3, Brand 4, Neutral 5.
 */
package com.evnoto.billing.ui.components;

/** Switch table from StatusTone ordinals to case numbers. */
public abstract class StatusToneSwitchMap {
   public static final int[] $EnumSwitchMapping$0;

   static {
      // Slots are indexed by ordinal. For example, Neutral (ordinal 0) reads 5 and Ok (ordinal 2)
      // reads 1. A constant that raises NoSuchFieldError keeps 0.
      int[] mapping = new int[StatusTone.values().length];

      try {
         mapping[StatusTone.Ok.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         mapping[StatusTone.Warn.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         mapping[StatusTone.Bad.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         mapping[StatusTone.Brand.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         mapping[StatusTone.Neutral.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      $EnumSwitchMapping$0 = mapping;
   }
}
