/*
 * Holds a postal address exchanged as JSON through Gson: four optional strings plus an int country
 * that defaults to zero. Equality and hashing use all five fields, and getters expose every field
 * except street2.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EAddress {
   @SerializedName("city")
   private String city;
   /**
    * country is a primitive int, so a missing JSON value leaves it at zero rather than null.
    */
   @SerializedName("country")
   private int country;
   @SerializedName("street")
   private String street;
   @SerializedName("street2")
   private String street2;
   @SerializedName("zipCode")
   private String zipCode;

   public EAddress(String city, int country, String street, String street2, String zipCode) {
      this.city = city;
      this.country = country;
      this.street = street;
      this.street2 = street2;
      this.zipCode = zipCode;
   }

   public final String getCity() {
      return this.city;
   }

   public final int getCountry() {
      return this.country;
   }

   public final String getStreet() {
      return this.street;
   }

   public final String getZipCode() {
      return this.zipCode;
   }

   // Default-arguments constructor: each set bit in mask replaces that argument with its default.
   public EAddress(String city, int country, String street, String street2, String zipCode, int mask, DefaultConstructorMarker marker) {
      // country takes 0 as its default, while the string parameters take null.
      this((mask & 1) != 0 ? null : city, (mask & 2) != 0 ? 0 : country, (mask & 4) != 0 ? null : street,
              (mask & 8) != 0 ? null : street2, (mask & 16) != 0 ? null : zipCode);
   }

   public EAddress() {
      // 31 sets the bits 1 through 16, covering all five parameters.
      this(null, 0, null, null, null, 31, null);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EAddress)) {
         return false;
      } else {
         EAddress that = (EAddress)other;
         if (!Intrinsics.areEqual(this.city, that.city)) {
            return false;
         } else if (this.country != that.country) {
            return false;
         } else if (!Intrinsics.areEqual(this.street, that.street)) {
            return false;
         } else if (!Intrinsics.areEqual(this.street2, that.street2)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.zipCode, that.zipCode);
         }
      }
   }

   @Override
   public int hashCode() {
      String value = this.city;
      // zipCodeHash starts at zero, so a null zipCode needs no else branch.
      int zipCodeHash = 0;
      int cityHash;
      if (value != null) {
         cityHash = value.hashCode();
      } else {
         cityHash = 0;
      }

      value = this.street;
      int streetHash;
      if (value != null) {
         streetHash = value.hashCode();
      } else {
         streetHash = 0;
      }

      value = this.street2;
      int street2Hash;
      if (value != null) {
         street2Hash = value.hashCode();
      } else {
         street2Hash = 0;
      }

      value = this.zipCode;
      if (value != null) {
         zipCodeHash = value.hashCode();
      }

      // country enters the hash as its raw int value. With only country set to 5, the result is 5
      // times 31 cubed, 148955.
      return (((cityHash * 31 + this.country) * 31 + streetHash) * 31 + street2Hash) * 31 + zipCodeHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The text lists street2 as well, even though no getter exposes it.
      builder.append("EAddress(city=");
      builder.append(this.city);
      builder.append(", country=");
      builder.append(this.country);
      builder.append(", street=");
      builder.append(this.street);
      builder.append(", street2=");
      builder.append(this.street2);
      builder.append(", zipCode=");
      builder.append(this.zipCode);
      builder.append(")");
      return builder.toString();
   }
}
