/*
 * Pairs an UploadedTypeFamilyWrapper, read from the JSON key responseGetUploadedType, with an
 * ArrayList of EUploadedTypeTransco read from transco. Equality and hashing delegate to the
 * wrapper's and the list's own equals and hashCode. Null fields are treated as equal to each other
 * and hash as zero.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UploadedType {
   /**
    * The field name differs from its JSON key, so this annotation alone decides which key is read.
    */
   @SerializedName("responseGetUploadedType")
   private final UploadedTypeFamilyWrapper uploadedTypeFamilyWrapper;
   @SerializedName("transco")
   private final ArrayList<EUploadedTypeTransco> transco;

   public UploadedType(UploadedTypeFamilyWrapper uploadedTypeFamilyWrapper, ArrayList<EUploadedTypeTransco> transco) {
      this.uploadedTypeFamilyWrapper = uploadedTypeFamilyWrapper;
      this.transco = transco;
   }

   public final UploadedTypeFamilyWrapper getUploadedTypeFamilyWrapper() {
      return this.uploadedTypeFamilyWrapper;
   }

   public final ArrayList<EUploadedTypeTransco> getTransco() {
      return this.transco;
   }

   // Default-arguments constructor: each set bit in mask replaces that argument with its default.
   public UploadedType(UploadedTypeFamilyWrapper uploadedTypeFamilyWrapper, ArrayList transco, int mask, DefaultConstructorMarker marker) {
      // Both defaults are null.
      this((mask & 1) != 0 ? null : uploadedTypeFamilyWrapper, (mask & 2) != 0 ? null : transco);
   }

   public UploadedType() {
      // 3 sets both mask bits, so a default instance has null for both fields.
      this(null, null, 3, null);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UploadedType)) {
         return false;
      } else {
         UploadedType that = (UploadedType)other;
         if (!Intrinsics.areEqual(this.uploadedTypeFamilyWrapper, that.uploadedTypeFamilyWrapper)) {
            return false;
         } else {
            // List equality is element by element and in order, so it relies on
            // EUploadedTypeTransco.equals.
            return Intrinsics.areEqual(this.transco, that.transco);
         }
      }
   }

   @Override
   public int hashCode() {
      UploadedTypeFamilyWrapper info = this.uploadedTypeFamilyWrapper;
      int transcoHash = 0;
      int infoHash;
      if (info != null) {
         infoHash = info.hashCode();
      } else {
         infoHash = 0;
      }

      // ArrayList.hashCode folds element hashes in order, so reordering the transco list changes
      // this hash just as it changes equality.
      ArrayList transco = this.transco;
      if (transco != null) {
         transcoHash = transco.hashCode();
      }

      // With a null wrapper and a transco list hashing to t, the result is t.
      return infoHash * 31 + transcoHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The text label is EUploadedType, and the wrapper appears under the name
      // eUploadedTypeFamilyWrapper.
      builder.append("EUploadedType(eUploadedTypeFamilyWrapper=");
      builder.append(this.uploadedTypeFamilyWrapper);
      builder.append(", transco=");
      builder.append(this.transco);
      builder.append(")");
      return builder.toString();
   }
}
