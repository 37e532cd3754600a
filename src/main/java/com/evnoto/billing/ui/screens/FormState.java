/*
 * Screen state that holds a required CatalogueArea and an optional PublicPlan. Equality, hashing
 * and the text form are built from both fields.
 */
package com.evnoto.billing.ui.screens;

import com.evnoto.billing.data.CatalogueArea;
import com.evnoto.billing.data.PublicPlan;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/** The form state: the area plus the optional chosen plan. */
final public class FormState implements ScreenState {
   @NotNull
   final private CatalogueArea area;
   @Nullable
   final private PublicPlan plan;

   @NotNull
   public final CatalogueArea getArea() { return this.area; }

   @Nullable
   public final PublicPlan getPlan() { return this.plan; }

   public FormState(@NotNull CatalogueArea area, @Nullable PublicPlan plan) {
      super();
      Intrinsics.checkNotNullParameter(area, "area");
      this.area = area;
      // A null plan is stored as is, and the other methods below accept it.
      this.plan = plan;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof FormState)) {
         return false;
      } else {
         FormState state = (FormState)other;
         if(!Intrinsics.areEqual(this.area, state.area)) {
            return false;
         } else {
            // Two states with null plans are equal when their areas are equal.
            return Intrinsics.areEqual(this.plan, state.plan);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The area hash is multiplied by 31, and a null plan adds 0 rather than failing.
      return this.area.hashCode() * 31 + (this.plan == null? 0 : this.plan.hashCode());
   }

   @Override
   public final String toString() {
      CatalogueArea area = this.area;
      PublicPlan plan = this.plan;
      StringBuilder builder = new StringBuilder();
      // The text begins with "Form(" rather than the class name, so output reads like
      // "Form(area=..., plan=null)".
      builder.append("Form(area=");
      builder.append(area);
      builder.append(", plan=");
      builder.append(plan);
      builder.append(")");
      return builder.toString();
   }
}
