/*
 * Wraps the nullable success flag of a candidate-data update response read from JSON by Gson.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateCandidateDataResponse {
   /**
    * The type is Boolean rather than boolean, so the value can be true, false, or null when the
    * key is absent. Unboxing a null result from getSuccess throws NullPointerException.
    */
   @SerializedName("success")
   private final Boolean success;

   public UpdateCandidateDataResponse(Boolean success) {
      this.success = success;
   }

   public final Boolean getSuccess() {
      return this.success;
   }

   // Default-arguments constructor: each set bit in mask replaces that argument with its default.
   public UpdateCandidateDataResponse(Boolean success, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : success);
   }

   public UpdateCandidateDataResponse() {
      // Mask 1 selects the null default for the only parameter.
      this(null, 1, null);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UpdateCandidateDataResponse)) {
         return false;
      } else {
         UpdateCandidateDataResponse that = (UpdateCandidateDataResponse)other;
         if (!Intrinsics.areEqual(this.success, that.success)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      Boolean value = this.success;
      int hash;
      if (value != null) {
         // Boolean.hashCode gives 1231 for true and 1237 for false, and null maps to zero here.
         hash = value.hashCode();
      } else {
         hash = 0;
      }

      return hash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The text label is EUpdateCandidateDataResponse.
      builder.append("EUpdateCandidateDataResponse(success=");
      builder.append(this.success);
      builder.append(")");
      return builder.toString();
   }
}
