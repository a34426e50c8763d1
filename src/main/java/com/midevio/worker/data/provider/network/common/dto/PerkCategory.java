/*
 * Describes a category of perks with an int id, a title, an icon and a list of PerkItem values,
 * which Gson reads from the keys id, title, icon and items. Equality and hashing include the list,
 * so they depend on PerkItem's own equals and hashCode and on element order.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PerkCategory {
   @SerializedName("id")
   private final int id;
   @SerializedName("title")
   private final String title;
   @SerializedName("icon")
   private final String icon;
   /**
    * items is null when the JSON has no items key. The getter returns the stored list itself, so
    * changes made through it show in this instance.
    */
   @SerializedName("items")
   private final List<PerkItem> items;

   public PerkCategory(int id, String title, String icon, List<PerkItem> items) {
      this.id = id;
      this.title = title;
      this.icon = icon;
      this.items = items;
   }

   public final String getIcon() {
      return this.icon;
   }

   public final int getId() {
      return this.id;
   }

   public final List<PerkItem> getItems() {
      return this.items;
   }

   public final String getTitle() {
      return this.title;
   }

   // Default-arguments constructor: each set bit in mask replaces that argument with its default.
   public PerkCategory(int id, String title, String icon, List items, int mask, DefaultConstructorMarker marker) {
      // id defaults to 0 and the other three parameters to null.
      this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : icon,
              (mask & 8) != 0 ? null : items);
   }

   public PerkCategory() {
      // 15 selects the defaults for all four parameters.
      this(0, null, null, null, 15, null);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PerkCategory)) {
         return false;
      } else {
         PerkCategory that = (PerkCategory)other;
         if (this.id != that.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.icon, that.icon)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.items, that.items);
         }
      }
   }

   @Override
   public int hashCode() {
      // The id is multiplied by 31 up front, so the first step of the fold below only adds the
      // title hash.
      int idPart = this.id * 31;
      String value = this.title;
      int itemsHash = 0;
      int titleHash;
      if (value != null) {
         titleHash = value.hashCode();
      } else {
         titleHash = 0;
      }

      value = this.icon;
      int iconHash;
      if (value != null) {
         iconHash = value.hashCode();
      } else {
         iconHash = 0;
      }

      List items = this.items;
      if (items != null) {
         itemsHash = items.hashCode();
      }

      // With id 2 and every other field null, the result is 2 times 31 cubed, 59582.
      return ((idPart + titleHash) * 31 + iconHash) * 31 + itemsHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The text includes the list's own toString, so it grows with the number of items.
      builder.append("EPerkCategory(id=");
      builder.append(this.id);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", icon=");
      builder.append(this.icon);
      builder.append(", items=");
      builder.append(this.items);
      builder.append(")");
      return builder.toString();
   }
}
