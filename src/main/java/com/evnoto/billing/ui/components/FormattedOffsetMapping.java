package com.evnoto.billing.ui.components;

import androidx.compose.ui.text.input.OffsetMapping;
import org.jetbrains.annotations.NotNull;

/** Offset mapping for text with one character inserted before original offsets 6 and 13. */
public final class FormattedOffsetMapping implements OffsetMapping {
   @NotNull
   final String transformed;
   @NotNull
   final String original;

   /** Original offset to transformed offset. */
   @Override
   public final int originalToTransformed(int offset) {
      // Original 5 stays 5, 6 becomes 7 and 13 becomes 15. coerceIn receives 0 and the transformed
      // length as its other arguments.
      return kotlin.ranges.RangesKt.coerceIn(offset + (offset > 5?1:0) + (offset > 12?1:0), 0, this.transformed.length());
   }

   /** Transformed offset to original offset. */
   @Override
   public final int transformedToOriginal(int offset) {
      // This is the inverse: transformed 7 gives 6 and 15 gives 13, while the inserted characters
      // at 6 and 14 give 5 and 12.
      return kotlin.ranges.RangesKt.coerceIn(offset - (offset >= 6?1:0) - (offset >= 14?1:0), 0, this.original.length());
   }

   public FormattedOffsetMapping(@NotNull String transformed, @NotNull String original) {
      super();
      this.transformed = transformed;
      this.original = original;
   }
}
