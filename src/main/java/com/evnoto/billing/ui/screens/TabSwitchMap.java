/*
 * Maps SetupTab ordinals to case numbers: Home 1, Speed 2, Apply 3, Track 4. Any other tab is left
 * at 0.
 */
package com.evnoto.billing.ui.screens;

/** Switch table from SetupTab ordinals to case numbers. */
public abstract class TabSwitchMap {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[SetupTab.values().length];

      try {
         mapping[SetupTab.Home.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         mapping[SetupTab.Speed.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         mapping[SetupTab.Apply.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         mapping[SetupTab.Track.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      $EnumSwitchMapping$0 = mapping;
   }
}
