package com.evnoto.billing.ui.screens;

import com.evnoto.billing.data.PublicPlan;

import org.jetbrains.annotations.NotNull;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/** Uses the primary order and falls back to the plan price on ties. */
public final class PriceTieBreakComparator implements Comparator {
   @NotNull
   final Comparator $primary;

   @Override
   public final int compare(Object a, Object b) {
      int pop = this.$primary.compare(a, b);
      // Price decides only when the primary comparison returns 0. The same kotlin.Pair and PublicPlan
      // casts apply.
      return pop != 0?pop:ComparisonsKt.compareValues(Double.valueOf(((PublicPlan)((kotlin.Pair)a).getSecond()).getPrice()), Double.valueOf(((PublicPlan)((kotlin.Pair)b).getSecond()).getPrice()));
   }

   public PriceTieBreakComparator(@NotNull PopularFirstComparator $primary) {
      super();
      this.$primary = $primary;
   }
}
