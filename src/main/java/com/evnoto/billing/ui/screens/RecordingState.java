package com.evnoto.billing.ui.screens;

import org.jetbrains.annotations.NotNull;

public enum RecordingState {
   Idle,
   Recording;

   /**
    * Built once from values(), in declaration order.
    */
   @NotNull
   private static final r4.a_2 entries = z3.a_2.j0(values());
}
