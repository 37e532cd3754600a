/*
 * Holds one bar entry as an immutable value: a label, a normal and a selected icon, and an
 * optional Integer badge. Equality, hashing and the text form are all built from these four
 * fields.
 */
package com.evnoto.billing.ui.components;

import kotlin.jvm.internal.Intrinsics;

/** A bar entry: a label, its icons and an optional badge. */
public final class BarItem {
   final private String label;
   final private androidx.compose.ui.graphics.vector.ImageVector icon;
   final private androidx.compose.ui.graphics.vector.ImageVector selectedIcon;
   final private Integer badge;

   public final String getLabel() { return this.label; }

   public final androidx.compose.ui.graphics.vector.ImageVector getIcon() { return this.icon; }

   public final androidx.compose.ui.graphics.vector.ImageVector getSelectedIcon() { return this.selectedIcon; }

   public final Integer getBadge() { return this.badge; }

   /**
    * Label and both icons are passed to checkNotNullParameter with their names. Badge is not, and may be null for no
    * badge.
    */
   public BarItem(String label, androidx.compose.ui.graphics.vector.ImageVector icon, androidx.compose.ui.graphics.vector.ImageVector selectedIcon, Integer badge) {
      super();
      Intrinsics.checkNotNullParameter(label, "label");
      Intrinsics.checkNotNullParameter(icon, "icon");
      Intrinsics.checkNotNullParameter(selectedIcon, "selectedIcon");
      this.label = label;
      this.icon = icon;
      this.selectedIcon = selectedIcon;
      this.badge = badge;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof BarItem)) {
         return false;
      } else {
         var item = (BarItem)other;
         // Fields are compared in declaration order, and the method returns false at the first
         // difference. areEqual also accepts nulls, which matters only for badge.
         if(!Intrinsics.areEqual(this.label, item.label)) {
            return false;
         } else if(!Intrinsics.areEqual(this.icon, item.icon)) {
            return false;
         } else if(!Intrinsics.areEqual(this.selectedIcon, item.selectedIcon)) {
            return false;
         } else {
            // Two items that both have a null badge count as equal here.
            return Intrinsics.areEqual(this.badge, item.badge);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each field is folded in with the multiplier 31, in the same order as equals. A null badge
      // adds 0, so items that are equal always hash alike.
      return (((this.label.hashCode() * 31 + this.icon.hashCode()) * 31 + this.selectedIcon.hashCode()) * 31 + (this.badge == null? 0 : this.badge.hashCode()));
   }

   @Override
   public final String toString() {
      // The fields are copied to locals and then appended. A null badge prints as "badge=null",
      // because StringBuilder appends null as that text.
      String label = this.label;
      var icon = this.icon;
      var selectedIcon = this.selectedIcon;
      var badge = this.badge;
      StringBuilder builder = new StringBuilder();
      builder.append("BarItem(label=");
      builder.append(label);
      builder.append(", icon=");
      builder.append(icon);
      builder.append(", selectedIcon=");
      builder.append(selectedIcon);
      builder.append(", badge=");
      builder.append(badge);
      builder.append(")");
      return builder.toString();
   }
}
