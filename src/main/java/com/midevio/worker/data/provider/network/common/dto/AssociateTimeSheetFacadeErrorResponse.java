/*
 * Wraps a single error key of type AssociateTimeSheetFacadeExceptionType; value equality, hashing
 * and the text form are built from that key alone.
 */
package com.midevio.worker.data.provider.network.common.dto;

import com.midevio.worker.data.model.AssociateTimeSheetFacadeExceptionType;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AssociateTimeSheetFacadeErrorResponse {
   private AssociateTimeSheetFacadeExceptionType key;

   public AssociateTimeSheetFacadeErrorResponse(AssociateTimeSheetFacadeExceptionType key) {
      this.key = key;
   }

   public final AssociateTimeSheetFacadeExceptionType getKey() {
      return this.key;
   }

   // Default-arguments constructor: each set bit in mask replaces that argument with its default.
   public AssociateTimeSheetFacadeErrorResponse(AssociateTimeSheetFacadeExceptionType key, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : key);
   }

   public AssociateTimeSheetFacadeErrorResponse() {
      // Mask 1 selects the default for the only parameter, so the key starts null.
      this(null, 1, null);
   }

   @Override
   public boolean equals(Object other) {
      // Identical references return true at once; otherwise the other object must be of this class
      // and hold an equal key or an equally null one.
      if (this != other) {
         if (other instanceof AssociateTimeSheetFacadeErrorResponse) {
            AssociateTimeSheetFacadeErrorResponse that = (AssociateTimeSheetFacadeErrorResponse)other;
            if (Intrinsics.areEqual(this.key, that.key)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      AssociateTimeSheetFacadeExceptionType value = this.key;
      int hash;
      if (value != null) {
         hash = value.hashCode();
      } else {
         hash = 0;
      }

      // A null key hashes to zero, which matches equals treating two null keys as equal.
      return hash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("EAssociateTimeSheetFacadeErrorResponse(key=");
      builder.append(this.key);
      builder.append(")");
      return builder.toString();
   }
}
