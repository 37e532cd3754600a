package com.evnoto.billing.ui.components;

import org.jetbrains.annotations.NotNull;

/**
 * Ordinals follow this declaration order, and switch tables are keyed by ordinal.
 */
public enum StatusTone {
   Neutral,
   Brand,
   Ok,
   Warn,
   Bad;

   @NotNull
   private static final r4.a_2 entries = z3.a_2.j0(values());
}
