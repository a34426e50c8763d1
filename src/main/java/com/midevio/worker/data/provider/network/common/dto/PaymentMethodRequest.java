/*
 * Carries a payment method choice, beneficiary name, IBAN and an explicit-agreement flag, which
 * Gson writes under the keys paymentMethod, beneficiaryName, IBAN and explicitAgreement. Unlike
 * the other fields, the payment method's default is not null but
 * PaymentMethodName.NONE.getValue(), which the no-argument constructor applies.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.midevio.worker.data.model.PaymentMethodName;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodRequest {
   @SerializedName("paymentMethod")
   private String paymentMethod;
   @SerializedName("beneficiaryName")
   private String beneficiaryName;
   /**
    * The JSON key is upper-case IBAN while the field is iban.
    */
   @SerializedName("IBAN")
   private String iban;
   @SerializedName("explicitAgreement")
   private boolean explicitAgreement;

   /**
    * No argument is checked, so paymentMethod can be null when this constructor is called
    * directly; only the masked path supplies the NONE default.
    */
   public PaymentMethodRequest(String paymentMethod, String beneficiaryName, String iban, boolean explicitAgreement) {
      this.paymentMethod = paymentMethod;
      this.beneficiaryName = beneficiaryName;
      this.iban = iban;
      this.explicitAgreement = explicitAgreement;
   }

   // Default-arguments constructor: each set bit in mask replaces that argument with its default.
   public PaymentMethodRequest(String paymentMethod, String beneficiaryName, String iban, boolean explicitAgreement, int mask, DefaultConstructorMarker marker) {
      // Bit 1 swaps in PaymentMethodName.NONE.getValue() instead of null, and bit 8 sets the flag
      // to false.
      this((mask & 1) != 0 ? PaymentMethodName.NONE.getValue() : paymentMethod, (mask & 2) != 0 ? null : beneficiaryName,
              (mask & 4) != 0 ? null : iban, (mask & 8) != 0 ? false : explicitAgreement);
   }

   public PaymentMethodRequest() {
      // 15 sets all four bits, so the null paymentMethod passed here is replaced by the NONE
      // value, while the other fields become null and false.
      this(null, null, null, false, 15, null);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PaymentMethodRequest)) {
         return false;
      } else {
         PaymentMethodRequest that = (PaymentMethodRequest)other;
         if (!Intrinsics.areEqual(this.paymentMethod, that.paymentMethod)) {
            return false;
         } else if (!Intrinsics.areEqual(this.beneficiaryName, that.beneficiaryName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.iban, that.iban)) {
            return false;
         } else {
            return this.explicitAgreement == that.explicitAgreement;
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

      // true contributes 1 and false contributes 0; with all strings null and the flag true, the
      // whole hash is 1.
      int agreementHash = this.explicitAgreement ? 1 : 0;

      return ((paymentMethodHash * 31 + beneficiaryNameHash) * 31 + ibanHash) * 31 + agreementHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The text label is EPaymentMethodRequest, not the class name.
      builder.append("EPaymentMethodRequest(paymentMethod=");
      builder.append(this.paymentMethod);
      builder.append(", beneficiaryName=");
      builder.append(this.beneficiaryName);
      builder.append(", iban=");
      builder.append(this.iban);
      builder.append(", explicitAgreement=");
      builder.append(this.explicitAgreement);
      builder.append(")");
      return builder.toString();
   }
}
