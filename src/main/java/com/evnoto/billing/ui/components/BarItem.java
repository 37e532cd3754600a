package com.evnoto.billing.ui.components;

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
    * Label and both icons are passed to P with their names. Badge is not, and may be null for no
    * badge.
    */
   public BarItem(String label, androidx.compose.ui.graphics.vector.ImageVector icon, androidx.compose.ui.graphics.vector.ImageVector selectedIcon, Integer badge) {
      super();
      z3.a_2.P(label, "label");
      z3.a_2.P(icon, "icon");
      z3.a_2.P(selectedIcon, "selectedIcon");
      this.label = label;
      this.icon = icon;
      this.selectedIcon = selectedIcon;
      this.badge = badge;
   }

   /**
    * Compares all four fields. Keep this in step with hashCode, which uses the same four.
    */
   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof BarItem)) {
         return false;
      } else {
         var item = (BarItem)other;
         if(!z3.a_2.B(this.label, item.label)) {
            return false;
         } else if(!z3.a_2.B(this.icon, item.icon)) {
            return false;
         } else if(!z3.a_2.B(this.selectedIcon, item.selectedIcon)) {
            return false;
         } else {
            return z3.a_2.B(this.badge, item.badge);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the fields with a multiplier of 31. A null badge contributes 0.
      return (((this.label.hashCode() * 31 + this.icon.hashCode()) * 31 + this.selectedIcon.hashCode()) * 31 + (this.badge == null? 0 : this.badge.hashCode()));
   }

   @Override
   public final String toString() {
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
