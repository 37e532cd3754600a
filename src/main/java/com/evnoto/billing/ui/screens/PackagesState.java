/*
 * Single shared state for choosing a package. The private constructor leaves INSTANCE as the only
 * object, and equality holds for any PackagesState.
 */
package com.evnoto.billing.ui.screens;

import org.jetbrains.annotations.NotNull;

/** Choosing a package. */
final public class PackagesState implements ScreenState {
   @NotNull
   public static final PackagesState INSTANCE = new PackagesState();

   private PackagesState() {
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         return !(other instanceof PackagesState)? false : true;
      }
   }

   public final int hashCode() {
      // The hash is a fixed constant, consistent with equals treating every PackagesState as
      // equal.
      return 339275410;
   }

   public final String toString() {
      return "Packages";
   }
}
