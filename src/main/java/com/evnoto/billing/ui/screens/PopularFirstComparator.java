package com.evnoto.billing.ui.screens;

import com.evnoto.billing.data.PublicPlan;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

/** Orders popular plans before the others. */
public final class PopularFirstComparator implements Comparator {
   public PopularFirstComparator() {
   }

   @Override
   public final int compare(Object a, Object b) {
      // Items must be kotlin.Pair holding a PublicPlan in second, or the casts throw ClassCastException.
      boolean bPopular = Intrinsics.areEqual(((PublicPlan)((kotlin.Pair)b).getSecond()).isPopular(), Boolean.valueOf(true));
      boolean aPopular = Intrinsics.areEqual(((PublicPlan)((kotlin.Pair)a).getSecond()).isPopular(), Boolean.valueOf(true));
      // b's flag goes first and a's second, and swapping them reverses the order.
      return ComparisonsKt.compareValues(Boolean.valueOf(bPopular), Boolean.valueOf(aPopular));
   }
}
