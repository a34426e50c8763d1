/*
 * Holds the payment method, beneficiary name and IBAN returned as JSON, read by Gson into final
 * fields and exposed by getters. Equality and hashing cover the three strings, with nulls counted
 * as values.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodResponse {
   /**
    * The fields are final and no setter exists, so once constructed their values come only from
    * the constructor or Gson's reflective fill.
    */
   @SerializedName("paymentMethod")
   private final String paymentMethod;
   @SerializedName("beneficiaryName")
   private final String beneficiaryName;
   /**
    * The JSON key is upper-case IBAN while the field is iban.
    */
   @SerializedName("IBAN")
   private final String iban;

   public PaymentMethodResponse(String paymentMethod, String beneficiaryName, String iban) {
      this.paymentMethod = paymentMethod;
      this.beneficiaryName = beneficiaryName;
      this.iban = iban;
   }

   public final String getBeneficiaryName() {
      return this.beneficiaryName;
   }

   public final String getIban() {
      return this.iban;
   }

   public final String getPaymentMethod() {
      return this.paymentMethod;
   }

   // Default-arguments constructor: each set bit in mask replaces that argument with its default.
   public PaymentMethodResponse(String paymentMethod, String beneficiaryName, String iban, int mask, DefaultConstructorMarker marker) {
      // All three defaults are null, unlike PaymentMethodRequest, where the payment method
      // defaults to a NONE value.
      this((mask & 1) != 0 ? null : paymentMethod, (mask & 2) != 0 ? null : beneficiaryName, (mask & 4) != 0 ? null : iban);
   }

   public PaymentMethodResponse() {
      // 7 sets bits 1, 2 and 4, so every field starts null.
      this(null, null, null, 7, null);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PaymentMethodResponse)) {
         return false;
      } else {
         PaymentMethodResponse that = (PaymentMethodResponse)other;
         // Each areEqual call treats two nulls as equal, so two default instances compare equal.
         if (!Intrinsics.areEqual(this.paymentMethod, that.paymentMethod)) {
            return false;
         } else if (!Intrinsics.areEqual(this.beneficiaryName, that.beneficiaryName)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.iban, that.iban);
         }
      }
   }

   @Override
   public int hashCode() {
      String value = this.paymentMethod;
      int ibanHash = 0;
      int paymentMethodHash;
      if (value != null) {
         paymentMethodHash = value.hashCode();
      } else {
         paymentMethodHash = 0;
      }

      value = this.beneficiaryName;
      int beneficiaryNameHash;
      if (value != null) {
         beneficiaryNameHash = value.hashCode();
      } else {
         beneficiaryNameHash = 0;
      }

      value = this.iban;
      if (value != null) {
         ibanHash = value.hashCode();
      }

      // Combines the three hashes in declaration order with multiplier 31. With only iban set to a
      // string whose hash is h, the result is h.
      return (paymentMethodHash * 31 + beneficiaryNameHash) * 31 + ibanHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The text label is EPaymentMethodResponse.
      builder.append("EPaymentMethodResponse(paymentMethod=");
      builder.append(this.paymentMethod);
      builder.append(", beneficiaryName=");
      builder.append(this.beneficiaryName);
      builder.append(", iban=");
      builder.append(this.iban);
      builder.append(")");
      return builder.toString();
   }
}
