/*
 * Supplies one shared visual transformation that shows the field text passed through formatCnic
 * while the stored text stays unchanged. The result is paired with a FormattedOffsetMapping so
 * that cursor positions translate between the two strings.
 */
package com.evnoto.billing.ui.components;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import java.util.Collections;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Visual-only formatting of the field text: the reformatted text is shown while
 * the underlying text stays as entered.
 */
public final class GroupingVisualTransformation implements VisualTransformation {
   public static final GroupingVisualTransformation INSTANCE = new GroupingVisualTransformation();

   @NotNull
   @Override
   public final TransformedText filter(@NotNull AnnotatedString text) {
      Intrinsics.checkNotNullParameter(text, "text");
      String original = text.getText();
      // The mapping adds one position at original offsets 6 and 13. It lines up only when
      // formatCnic inserts exactly one character at each of those points.
      String transformed = CnicFormatKt.formatCnic(original);
      OffsetMapping mapping = new FormattedOffsetMapping(transformed, original);
      // The empty span and paragraph style lists drop any styling carried by the input text.
      return new TransformedText(new AnnotatedString(transformed, Collections.emptyList(), Collections.emptyList()), mapping);
   }

   private GroupingVisualTransformation() {
   }
}
