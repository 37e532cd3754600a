package com.evnoto.billing.ui.screens;

import com.evnoto.billing.data.PublicPlan;

import java.util.Comparator;

/** Orders popular plans before the others. */
public final class PopularFirstComparator implements Comparator {
   public PopularFirstComparator() {
   }

   @Override
   public final int compare(Object a, Object b) {
      // Items must be kotlin.Pair holding a PublicPlan in second, or the casts throw ClassCastException.
      boolean bPopular = z3.a_2.B(((PublicPlan)((kotlin.Pair)b).getSecond()).isPopular(), Boolean.valueOf(true));
      boolean aPopular = z3.a_2.B(((PublicPlan)((kotlin.Pair)a).getSecond()).isPopular(), Boolean.valueOf(true));
      // b's flag goes first and a's second, and swapping them reverses the order.
      return z3.a_2.V(Boolean.valueOf(bPopular), Boolean.valueOf(aPopular));
   }
}
