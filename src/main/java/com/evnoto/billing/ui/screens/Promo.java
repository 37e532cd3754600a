/*
 * Describes one promotional card as an immutable value. The title and a no-argument action are
 * required, while the eyebrow, body, cta text and colour list are optional. All six fields take
 * part in equality, hashing and the text form.
 */
package com.evnoto.billing.ui.screens;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/** A promotional card. */
final public class Promo {
   @Nullable
   final private String eyebrow;
   @NotNull
   final private String title;
   @Nullable
   final private String body;
   @Nullable
   final private String cta;
   @Nullable
   final private List colors;
   /**
    * Function0 takes no arguments. Its equals decides whether two otherwise identical promos
    * match.
    */
   @NotNull
   final private kotlin.jvm.functions.Function0 action;

   /**
    * Only title and action are required and passed to checkNotNullParameter by name. Eyebrow, body, cta and colors may
    * be null.
    */
   public Promo(@Nullable String eyebrow, @NotNull String title, @Nullable String body, @Nullable String cta, @Nullable List colors, @NotNull kotlin.jvm.functions.Function0 action) {
      super();
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(action, "action");
      this.eyebrow = eyebrow;
      this.title = title;
      this.body = body;
      this.cta = cta;
      // The list reference passed in is stored as is. Changing that list later also changes what
      // equals and hashCode see.
      this.colors = colors;
      this.action = action;
   }

   @Nullable
   public final String getEyebrow() {
      return this.eyebrow;
   }

   @NotNull
   public final String getTitle() {
      return this.title;
   }

   @Nullable
   public final String getBody() {
      return this.body;
   }

   @Nullable
   public final String getCta() {
      return this.cta;
   }

   @Nullable
   public final List getColors() {
      return this.colors;
   }

   @NotNull
   public final kotlin.jvm.functions.Function0 getAction() {
      return this.action;
   }

   @Override
   @NotNull
   public final String toString() {
      // Null fields print as "null", and the action prints through its own toString.
      return "Promo(eyebrow=" + this.eyebrow + ", title=" + this.title + ", body=" + this.body + ", cta=" + this.cta + ", colors=" + this.colors + ", action=" + this.action + ")";
   }

   @Override
   public final int hashCode() {
      // The hash starts from eyebrow (0 if null) times 31, then adds each field in turn and
      // multiplies by 31, ending with the action unmultiplied. With every nullable field null,
      // this gives title hash × 923521 (31⁴) + action hash.
      int result = (this.eyebrow == null ? 0 : this.eyebrow.hashCode()) * 31;
      result = (result + this.title.hashCode()) * 31;
      result = (result + (this.body == null ? 0 : this.body.hashCode())) * 31;
      result = (result + (this.cta == null ? 0 : this.cta.hashCode())) * 31;
      result = (result + (this.colors == null ? 0 : this.colors.hashCode())) * 31;
      return result + this.action.hashCode();
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof Promo)) {
         return false;
      } else {
         Promo promo = (Promo)other;
         if(!Intrinsics.areEqual(this.eyebrow, promo.eyebrow)) {
            return false;
         } else if(!Intrinsics.areEqual(this.title, promo.title)) {
            return false;
         } else if(!Intrinsics.areEqual(this.body, promo.body)) {
            return false;
         } else if(!Intrinsics.areEqual(this.cta, promo.cta)) {
            return false;
         } else if(!Intrinsics.areEqual(this.colors, promo.colors)) {
            return false;
         } else {
            // The action is compared last, through its equals. Two cards with the same text but
            // different action objects are equal only if that equals says so.
            return Intrinsics.areEqual(this.action, promo.action);
         }
      }
   }
}
