package com.evnoto.billing.ui.components;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Visual-only formatting of the field text: the reformatted text is shown while
 * the underlying text stays as entered.
 */
public final class GroupingVisualTransformation implements y1.n0_2 {
   public static final GroupingVisualTransformation INSTANCE = new GroupingVisualTransformation();

   @NotNull
   @Override
   public final y1.m0_2 f(@NotNull s1.e_2 text) {
      Intrinsics.checkNotNullParameter(text, "text");
      // Only the shown text changes. Offsets go through FormattedOffsetMapping, which expects one
      // extra character before original offsets 6 and 13.
      String original = text.a;
      String transformed = CnicFormatKt.formatCnic(original);
      y1.p_2 mapping = new FormattedOffsetMapping(transformed, original);
      return new y1.m0_2(new s1.e_2(transformed, null, 6), mapping);
   }

   private GroupingVisualTransformation() {
   }
}
